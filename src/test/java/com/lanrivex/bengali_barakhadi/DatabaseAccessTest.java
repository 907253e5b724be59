/*
 * Opens the app's database through DatabaseAccess and stores the scores 7 and then 9 under the
 * type Barakhadi. It then checks the reads: getScore gives 0 before any score and 9 after both,
 * getCount gives 34 for the type, and getBarakhadi(34) gives an empty list. Last, it reads the
 * first row back through a fresh DatabaseOpenHelper. That row must hold score 7, the type, and
 * today's date in US MM/dd/yyyy form.
 */
package com.lanrivex.bengali_barakhadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** J15 scores and counts. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {

    @Test
    public void scoresAndCounts() {
        DatabaseAccess db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        assertEquals(0, db.getScore());
        long row = db.addScore(7, "Barakhadi");
        assertTrue(row > 0);
        db.addScore(9, "Barakhadi");
        assertEquals(9, db.getScore());
        assertEquals(34, db.getCount("Barakhadi"));
        assertEquals(0, db.getBarakhadi(34).size());
        db.close();

        Cursor stored = new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT score, date, type FROM ScoreData WHERE rowid = ?", new String[] {String.valueOf(row)});
        assertTrue(stored.moveToFirst());
        assertEquals(7, stored.getInt(0));
        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()), stored.getString(1));
        assertEquals("Barakhadi", stored.getString(2));
        stored.close();
    }
}
