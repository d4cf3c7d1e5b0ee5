/*
 * Runs one simulated weld on ConnectionActivity_: a click on machineFamilyView makes the current
 * rise above 0, and a second click, 1.5 s later, brings up "Last weld". The test then leaves
 * through Back and the confirm button and restarts the start screen by hand. It checks that "Weld
 * data" has turned enabled and that LastWeldDataActivity_ shows the current within the simulator's
 * range.
 */
package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.R;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LastWeldDataTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.reset();
    }

    /** Simulated weld, disconnect, then the start screen's WELD_DATA shows the last weld. */
    @Test
    public void lastWeldDataAfterSimulatedWelding() throws Exception {
        final ActivityController<MainActivity_> main = AppDriver.startApp();
        // Before any weld, the start screen's "Weld data" entry is disabled.
        assertFalse(AppDriver.findText(main.get().getWindow().getDecorView(), "Weld data").isEnabled());
        final ActivityController<ConnectionActivity_> connection = AppDriver.startSimulation(main.get());
        main.pause().stop();
        final View screen = connection.get().getWindow().getDecorView();

        screen.findViewById(R.id.machineFamilyView).performClick();
        // The third parameter of the weld data view is the one later checked against the 150..179
        // A range.
        final View current = connection.get().findViewById(R.id.weld_data_view).findViewById(R.id.thirdParameter);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The value reads "0" until welding has started.
                return !"0".equals(valueOf(current));
            }
        });
        // the last weld's values average the samples of its last 0.8 s
        Thread.sleep(1500);
        // Runs what the main thread has queued during the real-time sleep before the second click.
        AppDriver.idle();
        screen.findViewById(R.id.machineFamilyView).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.findText(screen, "Last weld") != null;
            }
        });

        connection.get().onBackPressed();
        AppDriver.idle();
        // Back opens a confirmation, and only its confirm button finishes the machine screen.
        screen.findViewById(R.id.confirmButton).performClick();
        AppDriver.idle();
        assertTrue(connection.get().isFinishing());
        connection.pause().stop().destroy();
        // The start screen is brought back by hand; Robolectric does not resume it when the other
        // activity ends.
        main.restart().start().resume();
        AppDriver.idle();

        assertTrue(AppDriver.findText(main.get().getWindow().getDecorView(), "Weld data").isEnabled());
        AppDriver.clickText(main.get(), "Weld data");
        ActivityController<LastWeldDataActivity_> weldData = Robolectric.buildActivity(LastWeldDataActivity_.class,
                AppDriver.nextStarted(main.get(), LastWeldDataActivity_.class)).setup();
        View data = weldData.get().getWindow().getDecorView();
        assertNotNull(AppDriver.findText(data, "Last weld"));
        // the simulator welds with 150..179 A
        String shown = valueOf(data.findViewById(R.id.thirdParameter));
        int value = Integer.parseInt(shown);
        // The shown text is the failure message, so a bad value is visible in the report.
        assertTrue(shown, value >= 150 && value < 180);
    }

    /**
     * Reads the valueText of a parameter view through BackupScreen.text.
     */
    private static String valueOf(View parameter) {
        return BackupScreen.text(parameter, R.id.valueText);
    }
}
