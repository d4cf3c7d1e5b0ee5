/*
 * Handles selections from the activity's menu: only SIMULATION triggers an action here, starting
 * the offline simulator connection, and every other MenuAction is ignored.
 */
package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.view.Menu.OnMenuItemSelectedListener;

class MainActivity$MenuListener implements OnMenuItemSelectedListener<MenuAction> {
    final MainActivity activity;

    MainActivity$MenuListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(MenuAction item) {
        if (item == MenuAction.SIMULATION) {
            activity.connectToSimulator();
        }
    }
}
