/*
 * Finishes the weld data activity with R_CONNECT or R_SIMULATION when that menu item is chosen.
 * Every other action, including WELD_DATA, HELP and LANGUAGE, leaves the string empty and is
 * ignored.
 */
package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.view.Menu;

class LastWeldDataActivity$MenuListener implements Menu.OnMenuItemSelectedListener<MenuAction> {
    final LastWeldDataActivity activity;

    LastWeldDataActivity$MenuListener(LastWeldDataActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(MenuAction menuAction) {
      String action = "";

      switch (menuAction) {
      case CONNECT:
        action = "R_CONNECT";
        break;
      case SIMULATION:
        action = "R_SIMULATION";
        break;
      default:
        break;
      }

      if (!action.isEmpty()) {
        activity.finishWithResult(action);
      }
    }
}
