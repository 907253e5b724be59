/*
 * Opens appdatabase.db at version 1, which SQLiteAssetHelper copies from the app's assets the
 * first time the database is opened.
 */
package com.lanrivex.bengali_barakhadi;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "appdatabase.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
