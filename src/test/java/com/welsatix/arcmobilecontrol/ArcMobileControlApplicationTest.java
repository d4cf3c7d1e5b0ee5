/*
 * Robolectric creates the app once before each test, and relaunch runs onCreate again over the
 * same files and preferences. Three cases are checked: an asset copy blocked by a plain file is
 * retried on a later launch, the help link's row is hidden, and a stored locale selects the UI
 * language.
 */
package com.welsatix.arcmobilecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.welsatix.arcmobilecontrol.activities.MainActivity_;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches after the first one: Robolectric's launch has run, and the app's onCreate runs again on
 * the files and preferences that launch left.
 */
@RunWith(RobolectricTestRunner.class)
public class ArcMobileControlApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void tearDown() throws Exception {
        AppDriver.reset();
    }

    /**
     * Clearing the static graph first keeps the second onCreate from finding the graph built by
     * the earlier launch.
     */
    private static void relaunch() throws Exception {
        Field graph = ServiceLocator.class.getDeclaredField("graph");
        graph.setAccessible(true);
        graph.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void failedAssetCopyIsTriedAgainOnNextLaunch() throws Exception {
        // The flag key includes the version name, so each app version keeps its own install flag.
        String key = "data_installed_" + ((ArcMobileControlApplication) app).getVersionName();
        File kefs = new File(app.getFilesDir(), "KeFS");
        File data = new File(kefs, "KeFSCachedData.ser");
        assertTrue(preferences.getBoolean(key, false));
        // The copy of the first launch failed: a plain file stands where the copy needs a directory.
        data.delete();
        kefs.delete();
        preferences.edit().remove(key).commit();
        // createNewFile returns true only when nothing exists at the path, which confirms that
        // both deletes took effect.
        assertTrue(kefs.createNewFile());

        relaunch();
        // With a file where the KeFS directory belongs, the copy fails and the flag stays unset.
        assertFalse(preferences.getBoolean(key, false));

        // Once the blocking file is removed, the next launch copies again, sets the flag and
        // leaves a non-empty data file.
        kefs.delete();
        relaunch();
        assertTrue(preferences.getBoolean(key, false));
        assertTrue(data.length() > 0);
    }

    @Test
    public void helpLinkIsHiddenOnLaterLaunches() throws Exception {
        relaunch();
        ActivityController<MainActivity_> main = AppDriver.startApp();
        View link = AppDriver.findText(main.get().getWindow().getDecorView(), "Show help");
        // The check is on the link's parent, so the whole row is gone, not just the text view.
        assertEquals(View.GONE, ((View) link.getParent()).getVisibility());
    }

    @Test
    public void chosenLanguageIsUsedOnNextLaunch() throws Exception {
        // commit writes synchronously, so the following onCreate reads the German locale.
        preferences.edit().putString("locale", "de").commit();
        relaunch();
        ActivityController<MainActivity_> main = AppDriver.startApp();
        assertNotNull(AppDriver.findText(main.get().getWindow().getDecorView(), "Verfügbare Geräte"));
    }
}
