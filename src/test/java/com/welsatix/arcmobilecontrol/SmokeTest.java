/*
 * Two end-to-end checks through AppDriver: the start screen shows the Simulation entry, and
 * choosing it reaches a machine screen that lists a channel named Fe 1.2 MIG.
 */
package com.welsatix.arcmobilecontrol;

import static org.junit.Assert.assertNotNull;

import com.welsatix.arcmobilecontrol.activities.ConnectionActivity_;
import com.welsatix.arcmobilecontrol.activities.MainActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    /**
     * Clears the app's static instance and graphs so the next test starts fresh.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.reset();
    }

    @Test
    public void startScreen() {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        assertNotNull(AppDriver.findText(main.get().getWindow().getDecorView(), "Simulation"));
    }

    @Test
    public void simulation() throws Exception {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        ActivityController<ConnectionActivity_> c = AppDriver.startSimulation(main.get());
        // startSimulation has already waited for the tree, so this row is laid out.
        assertNotNull(AppDriver.findText(c.get().getWindow().getDecorView(), "Fe 1.2 MIG"));
    }
}
