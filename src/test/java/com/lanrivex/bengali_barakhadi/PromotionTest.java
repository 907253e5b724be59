/*
 * Drives the cross-promotion screen with Firebase data read from a temporary JSON file of links.
 * Each setup writes that file, points the firebase.data property at it, and builds the activity.
 * Beta's package is registered as installed, so the grid must show only the apps that are not on
 * the device, in key order. Tapping one must open its market link with a referrer added, or show a
 * toast when no activity can take it. The enter view must start the splash screen.
 */
package com.lanrivex.bengali_barakhadi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.firebase.client.Firebase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J1 promoted apps, J2 open a promoted app, J3 enter the app. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private CrossPromotionActivity activity;
    private GridView grid;

    /**
     * Entry a, written ahead of b and c. Passing an empty string instead leaves only Beta and
     * Gamma, and of those only Gamma is shown.
     */
    private static final String ALPHA = "\"a\": {\"name\": \"Alpha\", \"link\": \"market://details?id=com.example.alpha\", \"img\": \"x\"},";

    @Before
    public void setUp() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.beta";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        open(ALPHA);
    }

    private void open(String first) throws Exception {
        File links = File.createTempFile("links", ".json");
        links.deleteOnExit();
        Files.write(links.toPath(), ("{\"links\": {" + first
                + "\"b\": {\"name\": \"Beta\", \"link\": \"market://details?id=com.example.beta\", \"img\": \"x\"},"
                + "\"c\": {\"name\": \"Gamma\", \"link\": \"market://details?id=com.example.gamma\", \"img\": \"x\"}}}").getBytes());
        // Must be set before the activity is built, because the data file is read as the activity
        // adds its listeners.
        System.setProperty(Firebase.DATA_PROPERTY, links.getPath());
        activity = Robolectric.buildActivity(CrossPromotionActivity.class).setup().get();
        grid = (GridView) activity.findViewById(R.id.grid_view);
    }

    private String name(int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void gridShowsTheAppsNotInstalled() {
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Alpha", name(0));
        assertEquals("Gamma", name(1));
    }

    @Test
    public void tapOpensTheLinkWithReferrerOrToastsWhenNothingTakesIt() throws Exception {
        // Position 1 is Gamma, after Alpha. The link keeps its query and gains a URL-encoded
        // utm_source referrer.
        grid.performItemClick(null, 1, 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.example.gamma&referrer=utm_source%3Dsamplestudio", view.getDataString());

        // With Alpha gone, Gamma moves to position 0, so the same link is expected from a tap
        // there.
        open("");
        grid.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.example.gamma&referrer=utm_source%3Dsamplestudio",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on startActivity throws for an intent that no activity resolves; the screen
        // must catch that and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.performItemClick(null, 0, 0);
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterViewStartsSplash() {
        activity.findViewById(R.id.text).performClick();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
