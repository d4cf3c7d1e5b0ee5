/*
 * Shows the last weld data without a connection. onCreate builds an activity graph and injects the
 * weld data provider. setupViews runs once the views exist; it sets up the disconnected menu and
 * binds the weld data view to the provider. Results from child activities are passed on to the
 * caller.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welsatix.arcmobilecontrol.ArcMobileControlApplication;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.WeldDataView;
import com.welsatix.core.welddata.WeldDataProvider;

import dagger.ObjectGraph;

import javax.inject.Inject;

public class LastWeldDataActivity extends BaseActivity implements FragmentHost {
  protected WeldDataView weldDataView;
  @Inject protected WeldDataProvider weldDataProvider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ArcMobileControlApplication app = (ArcMobileControlApplication) getApplication();
    // Here the graph is created directly rather than extended from a connection graph, as
    // HelpActivity does.
    ObjectGraph activityGraph = app.createActivityGraph(this, getSupportFragmentManager());
    activityGraph.inject(this);
  }

  protected void setupViews() {
    super.configure(new LastWeldDataActivity$MenuListener(this),
        null,
        null,
        MenuAction.CONNECT,
        MenuAction.WELD_DATA,
        MenuAction.HELP,
        MenuAction.LANGUAGE,
        MenuAction.SIMULATION);
    weldDataView.showPlaceholder();
    weldDataView.setModel(weldDataProvider);
  }

  @Override
  public int getContainerId() {
    return R.id.fragment_container;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent result) {
    if (resultCode == Activity.RESULT_OK) {
      String action = result.getDataString();
      // R_WELD_DATA is dropped because this activity already shows weld data; any other non-empty
      // action ends it with that result.
      if (action != null && !action.isEmpty() && !action.contentEquals("R_WELD_DATA")) {
        finishWithResult(action);
      }
    } 
  }
}
