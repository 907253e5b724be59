/*
 * Checks two screens. The splash's start button must launch Grid_Activity. The grid must list its
 * letters in a fixed order, give cell 7 its own background colour, and, when tapped, start
 * CanvasMainActivity with the tapped position as the id extra. Native graphics mode lets the
 * background bitmap's pixels be read.
 */
package com.lanrivex.bengali_barakhadi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J4 splash, J5 letter grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationTest {

    @Test
    public void startOpensTheGrid() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.findViewById(R.id.start).performClick();
        assertEquals(Grid_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsTheLettersAndOpensOne() {
        Grid_Activity activity = Robolectric.buildActivity(Grid_Activity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built through the adapter with no view to reuse, so its text is read
            // without laying out the grid.
            letters.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.barakhadi_text)).getText());
        }
        assertEquals("অকখগঘচছজঝটঠডঢণতথদধনপফবভমযরলশষসহ\u09dc\u09dd\u09df", letters.toString());

        TextView cell = (TextView) grid.getAdapter().getView(7, null, grid).findViewById(R.id.barakhadi_text);
        // Samples the background at its top-left corner. The expected opaque colour is set by
        // whichever drawable the grid assigns to position 7.
        assertEquals(0xFFC8E6C9, ((BitmapDrawable) cell.getBackground()).getBitmap().getPixel(0, 0));

        // Position 7 is passed as both position and id, and the started intent's id extra must be
        // 7.
        grid.performItemClick(cell, 7, 7);
        Intent canvas = shadowOf(activity).getNextStartedActivity();
        assertEquals(CanvasMainActivity.class.getName(), canvas.getComponent().getClassName());
        assertEquals(7, canvas.getIntExtra("id", -1));
    }
}
