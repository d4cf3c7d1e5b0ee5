/*
 * Tests of the help screen, run under Robolectric and driven through AppDriver: each test starts
 * the app, opens HelpActivity_ from the intent the start screen fired, and works it by hand
 * through the activity lifecycle. Pages are switched on the ViewPager, and each page's fragment is
 * found by the pager tag "android:switcher:<pager id>:<page>". A page counts as animated once its
 * ImageView holds a running AnimationDrawable with the expected frame count. The indicators are
 * read by drawing them into a small bitmap and comparing the centre pixel with the "on"
 * drawable's.
 */
package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.R;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics makes Drawable.draw put real pixels into the bitmap, which centre() depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {
    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed ones included, so no test leaves AppDriver state behind.
        AppDriver.reset();
    }

    /**
     * Help from the first-launch link pages through its four animated pages and is marked as
     * visited; help from the menu hands SIMULATION back to the start screen, which starts it.
     */
    @Test
    public void helpPagesAndSimulationChoice() throws Exception {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        AppDriver.clickText(main.get(), "Show help");
        // The start screen is stopped before help is built, as it would be when covered, and is
        // restarted by hand later.
        main.pause().stop();
        ActivityController<HelpActivity_> help = Robolectric.buildActivity(HelpActivity_.class,
                AppDriver.nextStarted(main.get(), HelpActivity_.class)).setup();
        // The flag is already set once help has been set up, before any page is viewed.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(help.get()).getBoolean("help_visited", false));

        // Index is the page: page 0 has 9 frames, page 2 has 28.
        int[] frames = {9, 23, 28, 9};
        ViewPager pager = (ViewPager) help.get().findViewById(R.id.help_pager);
        // Each page is awaited while it is current, since pages that are left go back to their
        // still image.
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page);
            awaitAnimation(help.get(), page, frames[page]);
        }
        // Back ends help; Robolectric runs no lifecycle on its own, so help is destroyed and the
        // start screen restarted here.
        help.get().onBackPressed();
        help.pause().stop().destroy();
        main.restart().start().resume();
        View link = main.get().findViewById(R.id.swipeMenuButton);
        // Once help has been visited, the first-launch link is hidden.
        assertEquals(View.GONE, link.getVisibility());

        AppDriver.clickText(main.get(), "Help");
        main.pause().stop();
        // The request is kept so that help's result can be paired with it below.
        Intent request = AppDriver.nextStarted(main.get(), HelpActivity_.class);
        help = Robolectric.buildActivity(HelpActivity_.class, request).setup();
        AppDriver.clickText(help.get(), "Simulation");
        assertTrue(help.get().isFinishing());
        // Robolectric does not route results between activities; this hands help's result code and
        // intent to the start screen as onActivityResult would get them.
        shadowOf(main.get()).receiveResult(request, shadowOf(help.get()).getResultCode(),
                shadowOf(help.get()).getResultIntent());
        help.pause().stop().destroy();
        main.restart().start().resume();
        // Reacting to SIMULATION, the start screen starts ConnectionActivity_, which is built from
        // that intent.
        final ConnectionActivity_ connection = Robolectric.buildActivity(ConnectionActivity_.class,
                AppDriver.nextStarted(main.get(), ConnectionActivity_.class)).setup().get();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.findText(connection.getWindow().getDecorView(), "Memory channels") != null;
            }
        });
    }

    /** Only the current page's indicator is lit: the one selected last lights up, the one left goes dark. */
    @Test
    public void indicatorFollowsThePage() throws Exception {
        HelpActivity help = openHelp();
        // On opening, only page 0's indicator is lit.
        assertArrayEquals(new boolean[] {true, false, false, false}, litIndicators(help));
        ViewPager pager = (ViewPager) help.findViewById(R.id.help_pager);
        // Passing through page 1 on the way to 3 checks that an indicator that was lit goes dark
        // again.
        pager.setCurrentItem(1);
        pager.setCurrentItem(3);
        assertArrayEquals(new boolean[] {false, false, false, true}, litIndicators(help));
    }

    /**
     * A page that is left goes back to its still image, whether its frames were already playing
     * (page 0) or still being decoded (page 1); only the current page animates.
     */
    @Test
    public void leftPagesStopAnimating() throws Exception {
        HelpActivity help = openHelp();
        // Page 0 must be playing before it is left, which covers the already-playing case.
        awaitAnimation(help, 0, 9);
        ViewPager pager = (ViewPager) help.findViewById(R.id.help_pager);
        // Page 1 is left at once, while its frames are still loading.
        pager.setCurrentItem(1);
        assertFalse(image(help, 0).getDrawable() instanceof AnimationDrawable);
        pager.setCurrentItem(2);
        // Waiting for page 2 also gives page 1's loading time to end, so the next check catches a
        // left page that starts animating late.
        awaitAnimation(help, 2, 28);
        assertFalse(image(help, 1).getDrawable() instanceof AnimationDrawable);
    }

    /**
     * The start screen is left running; only the help activity is returned.
     */
    private static HelpActivity openHelp() {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        AppDriver.clickText(main.get(), "Help");
        return Robolectric.buildActivity(HelpActivity_.class,
                AppDriver.nextStarted(main.get(), HelpActivity_.class)).setup().get();
    }

    /** Draws each indicator once its 200 ms fade is over and tells whether it shows the "on" colour. */
    private static boolean[] litIndicators(HelpActivity help) {
        // Ids in page order, so lit[i] belongs to page i.
        int[] ids = {R.id.help_indicator0, R.id.help_indicator1, R.id.help_indicator2, R.id.help_indicator3};
        int on = centre(help.getResources().getDrawable(R.drawable.help_slider_on));
        boolean[] lit = new boolean[4];
        // The first pass's readings are overwritten; after 300 ms of main-looper time the 200 ms
        // fade is over, and the second pass's readings are returned.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 4; i++) {
                lit[i] = centre(((ImageView) help.findViewById(ids[i])).getDrawable()) == on;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return lit;
    }

    /**
     * Draws the drawable at 16x16 and returns the colour of the pixel at (8, 8), which is enough
     * to tell "on" from "off".
     */
    private static int centre(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 16, 16);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(8, 8);
    }

    private static ImageView image(FragmentActivity help, int page) {
        Fragment fragment = help.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.help_pager + ":" + page);
        // Null while the page's fragment or its view has not been created yet, for example for a
        // page the pager has not built.
        return fragment == null || fragment.getView() == null
                ? null : (ImageView) fragment.getView().findViewById(R.id.imageView);
    }

    /** Waits until the page shows its loaded frame animation. */
    private static void awaitAnimation(final FragmentActivity help, final int page, final int frames) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ImageView image = image(help, page);
                // Returning false keeps polling until the fragment exists.
                if (image == null) {
                    return false;
                }
                Drawable drawable = image.getDrawable();
                return drawable instanceof AnimationDrawable
                        && ((AnimationDrawable) drawable).getNumberOfFrames() == frames
                        && ((AnimationDrawable) drawable).isRunning();
            }
        });
    }
}
