/*
 * Wraps one SQLite database reached through DatabaseOpenHelper, with helpers that read and store
 * quiz scores and that list the letter forms of a Barakhadi category. getInstance hands out one
 * shared object. Callers bracket each query with open() and close(), as CanvasMainActivity's
 * showLater does around getBarakhadi.
 */
package com.lanrivex.bengali_barakhadi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DatabaseAccess {

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    String answer;

    int score;
    String text, audio;
    String img1, img2, img3, img4;
    String score_date, type, habit;

    int id;

    private static String SCORETBL = "ScoreData";
    private static String SCORE = "score";
    private static String DATE = "date";
    private static String TYPE = "type";

    /**
     * Private constructor to aboid object creation from outside classes.
     *
     * @param context
     */
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        // The helper is built from the context passed on the first call, and contexts passed on
        // later calls are ignored.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        // Every query method reads this handle, so open must run before any of them. Each call
        // replaces the previous handle.
        this.database = openHelper.getWritableDatabase();
    }



    /**
     * Close the database connection.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }



    /**
     * Walks every row and keeps overwriting score, so the result is the last row's value. On an
     * empty table, moveToFirst fails, isAfterLast is already true, and 0 is returned.
     */
    public int getScore() {
        int score = 0;
        Cursor cursor = database.rawQuery("SELECT score FROM ScoreData", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            score = cursor.getInt(0);
            cursor.moveToNext();

        }

        cursor.close();
        return score;
    }


    // Counts the rows of the "<category>_quiz_data" table
    public int getCount(String category) {
        // The category becomes part of the table name, so "animal" reads animal_quiz_data. The
        // result is that table's row count.
        Cursor cursor = database.rawQuery("SELECT * FROM " + category + "_quiz_data", null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    public long addScore(int score, String type) {
        System.out.println("******SCORE******* " + score);

        ContentValues cv = new ContentValues();

        cv.put(SCORE, score);

        // Dates are stored as month/day/year text formatted in the US locale, whatever the device
        // locale is.
        SimpleDateFormat sdfDateTime = new SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US);
        String dateStr = sdfDateTime.format(new Date(System.currentTimeMillis()));

        cv.put(DATE, dateStr);
        cv.put(TYPE, type);
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return database.insert(SCORETBL, null, cv);

    }


    public ArrayList<String> getBarakhadi(int type) {
        ArrayList<String> list = new ArrayList<>();
        // type is the letter index passed in by the canvas activity. Rows come back in query
        // order, and an empty list means no row has that catid.
        Cursor cursor = database.rawQuery("SELECT name FROM Barakhadi WHERE catid=" + type, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;

    }









}
