/*
 * Turns menu selections on the help screen into result strings and finishes the activity with the
 * chosen one.
 */
package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.view.Menu;

class HelpActivity$MenuListener implements Menu.OnMenuItemSelectedListener<MenuAction> {
    final HelpActivity activity;

    HelpActivity$MenuListener(HelpActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(MenuAction menuAction) {
      String action = "";

      switch (menuAction) {
      case CONNECT:
        action = "R_CONNECT";
        break;
      case SETTINGS:
        action = "R_SETTINGS";
        break;
      case DISCONNECT:
        action = "R_DISCONNECT";
        break;
      case WELD_DATA:
        action = "R_WELD_DATA";
        break;
      case CLEAR_MACHINE:
        action = "R_CLEAR_MACHINE";
        break;
      case SIMULATION:
        action = "R_SIMULATION";
        break;
      default:
        break;
      }

      // Actions without a case, for example HELP and LANGUAGE, leave the string empty and are
      // ignored, so the activity stays open.
      if (!action.isEmpty()) {
        activity.finishWithResult(action);
      }
    }
}
