/*
 * Robolectric tests of the tracing screen, opened with letter id 1, using native graphics so the
 * DrawView's real pixels can be read. Most checks draw one horizontal stroke from (50,100) to
 * (150,100), render the view into a fresh bitmap and read one pixel. A result of Color.BLUE means
 * paint is there; 0 means transparent. A media info provider records every clip given to a player,
 * so tests can check which sounds played, and a create listener lets one test check which players
 * ended.
 */
package com.lanrivex.bengali_barakhadi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J6 to J14: the tracing screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasMainActivityTest {

    private final List<String> played = new ArrayList<>();
    private ActivityController<CanvasMainActivity> controller;
    private CanvasMainActivity activity;
    private DrawView canvas;

    @Before
    public void setUp() {
        // Appends each data source set on any player, in order, so the last entry of played is the
        // latest clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo();
        });
        // Extra id 1 selects ক, the letter the first assertion of showsTheLettersFormsAndPicksOne
        // expects on the traced view.
        controller = Robolectric.buildActivity(CanvasMainActivity.class,
                new Intent().putExtra("id", 1)).setup();
        activity = controller.get();
        canvas = (DrawView) activity.findViewById(R.id.signature_canvas);
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Meta state 0; draining the main looper after each event runs any posted work before the
        // next step.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private void stroke() {
        touch(canvas, MotionEvent.ACTION_DOWN, 50, 100);
        touch(canvas, MotionEvent.ACTION_MOVE, 150, 100);
        touch(canvas, MotionEvent.ACTION_UP, 150, 100);
    }

    private int pixel(int x, int y) {
        // Draws the view as it appears on screen, so the result is what onDraw copies out of the
        // stroke bitmap.
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shown));
        return shown.getPixel(x, y);
    }

    private TextView traced() {
        return (TextView) activity.findViewById(R.id.dotted_img);
    }

    /**
     * Formats a raw resource's URI as a DataSource string, the same form the provider records in
     * played.
     */
    private String sound(int raw) {
        return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + raw).toString();
    }

    @Test
    public void showsTheLettersFormsAndPicksOne() {
        assertEquals("ক", traced().getText().toString());
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.recycler_view);
        List<String> forms = new ArrayList<>();
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = strip.getAdapter().createViewHolder(strip, 0);
            strip.getAdapter().bindViewHolder(holder, i);
            forms.add(((TextView) holder.itemView.findViewById(R.id.barakhadi_text)).getText().toString());
        }
        assertEquals(Arrays.asList("ক", "কা", "কি", "কী", "কু", "কূ", "কৃ", "কে", "কৈ", "কো", "কৌ"), forms);

        stroke();
        // Choosing form 2 after a stroke must both show কি and leave (100,100), the stroke's
        // middle, transparent, so changing the form wipes the tracing.
        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.barakhadi_text).performClick();
        assertEquals("কি", traced().getText().toString());
        assertEquals(0, pixel(100, 100));
    }

    @Test
    public void drawsEraseAndClears() {
        stroke();
        assertEquals(Color.BLUE, pixel(100, 100));
        activity.Eraser(null);
        stroke();
        // The eraser stroke covers the same line, so its middle reads 0 again.
        assertEquals(0, pixel(100, 100));
        activity.brush(null);
        stroke();
        assertEquals(Color.BLUE, pixel(100, 100));

        // Clearing while the eraser is chosen must still leave the brush painting: the next stroke
        // comes out blue, and the last clip played is the button sound.
        activity.Eraser(null);
        activity.clear_canvas(null);
        assertEquals(0, pixel(100, 100));
        stroke();
        assertEquals(Color.BLUE, pixel(100, 100));
        assertEquals(sound(R.raw.button), played.get(played.size() - 1));
    }

    @Test
    public void brushSizeFollowsTheSeekBar() {
        View seekBar = activity.findViewById(R.id.seekBar1);
        activity.brush_size(null);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        stroke();
        // At the starting width of 35 the half-width is 17.5, so a stroke along y = 100 still
        // covers y = 115, 15 pixels off its middle.
        assertEquals(Color.BLUE, pixel(100, 115));

        activity.clear_canvas(null);
        // A touch a tenth of the way along the bar must set a width whose half falls short of 15
        // pixels, since y = 115 must read 0 afterwards. Lifting the finger must hide the bar.
        float x = seekBar.getWidth() / 10f;
        touch(seekBar, MotionEvent.ACTION_DOWN, x, seekBar.getHeight() / 2f);
        touch(seekBar, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f);
        assertEquals(View.GONE, seekBar.getVisibility());
        stroke();
        assertEquals(Color.BLUE, pixel(100, 100));
        assertEquals(0, pixel(100, 115));
    }

    private void pickColour(int cell, int button) {
        activity.color_picker(null);
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View picker = shadowOf(dialog).getView();
        // Splits the picker's width into four columns and touches the centre of the given cell in
        // the first row. A negative cell skips the touch, so the initial colour stays selected.
        float size = picker.getWidth() / 4f;
        if (cell >= 0) touch(picker, MotionEvent.ACTION_UP, size * cell + size / 2, size / 2);
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void colourPickerSetsTheBrushColourOnOkOnly() {
        // OK with no cell touched keeps the picker's initial colour, which the stroke shows as
        // white.
        pickColour(-1, AlertDialog.BUTTON_POSITIVE);
        stroke();
        assertEquals(Color.WHITE, pixel(100, 100));
        // Cell 0 of the hue grid is hue 0, pure red.
        pickColour(0, AlertDialog.BUTTON_POSITIVE);
        stroke();
        assertEquals(Color.RED, pixel(100, 100));
        // Cancel after touching cell 2 must keep red. The canvas is cleared so that the red read
        // back comes from the new stroke.
        pickColour(2, AlertDialog.BUTTON_NEGATIVE);
        activity.clear_canvas(null);
        stroke();
        assertEquals(Color.RED, pixel(100, 100));
    }

    @Test
    public void soundButtonsPlayTheirClipsAndReleaseTheOldPlayer() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity.dog_sing(null);
        activity.cat_sing(null);
        activity.cow_sing(null);
        assertEquals(Arrays.asList(sound(R.raw.dog), sound(R.raw.cat), sound(R.raw.cow_new)), played);
        activity.brush(null);
        activity.Eraser(null);
        // Players are created in call order: dog 0, cat 1, cow 2, then one each for the brush and
        // eraser clicks, 3 and 4. Each later clip ends the player before it. The ones checked as
        // ended are 0, 1 and 3.
        for (int released : new int[] {0, 1, 3}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(released)).getState());
        }
    }

    @Test
    public void backAndPauseFinish() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Built without the id extra and only paused; a pause alone must finish the activity.
        CanvasMainActivity paused = Robolectric.buildActivity(CanvasMainActivity.class).setup().pause().get();
        assertTrue(paused.isFinishing());
    }
}
