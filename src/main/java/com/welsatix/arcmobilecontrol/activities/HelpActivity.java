/*
 * Hosts the help screen: a four-page pager with indicators, a header, and a menu whose items
 * depend on whether a live connection graph was found for the CONNECTION_ID extra. onCreate
 * injects fields, resolves that header and preallocates 28 frame bitmaps. setupViews runs once the
 * views exist; it builds the menu, indicators, adapter and page listener, then selects page 0.
 * Menu choices and child results end the activity with a result string. The bitmaps and lock are
 * shared with the animation loading task, and the bitmaps are freed in onDestroy.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.welsatix.arcmobilecontrol.ArcMobileControlApplication;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.arcmobilecontrol.models.Header;
import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.HeaderView;
import com.welsatix.core.welddata.WeldDataProvider;

import dagger.ObjectGraph;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity implements FragmentHost {
  protected HeaderView headerView;
  protected ViewPager pager;
  protected ImageView indicator0;
  protected ImageView indicator1;
  protected ImageView indicator2;
  protected ImageView indicator3;
  @Inject protected BackupList backupList;
  @Inject protected WeldDataProvider weldDataProvider;

  /**
   * Null without a connection extra, or when no graph exists for its id; setupViews and
   * navigateToWeldData branch on it.
   */
  private Header connectionHeader;
  private HelpActivity$ScreenSlideAdapter pagerAdapter;
  private HelpActivity$HelpPageOnChangeListener pageChangeListener;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    
    ArcMobileControlApplication app = (ArcMobileControlApplication) getApplication();
    app.getObjectGraph().inject(this);
    app.markHelpShown();

    if (getIntent().hasExtra("com.welsatix.arcmobilecontrol.CONNECTION_ID")) {
      // If we have an active connection, we restore the graph and get the header model.
      ObjectGraph connectionGraph = app.getGraph(
          getIntent().getIntExtra("com.welsatix.arcmobilecontrol.CONNECTION_ID", 0));
      if (connectionGraph != null) {
        ObjectGraph activityGraph =
            app.plusActivityGraph(connectionGraph, this, getSupportFragmentManager());
        connectionHeader = activityGraph.get(Header.class);
      }
    }
    
    // Each buffer is 496 x 404 x 4 = 801,536 bytes, about 22 MB for all 28. They are allocated
    // once so frame decoding reuses memory instead of allocating for every page.
    frameBitmaps = new Bitmap[28];
    for (int i=0; i<28; i++) {
      frameBitmaps[i] = Bitmap.createBitmap(496, 404, Bitmap.Config.ARGB_8888);
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
    backupList.reset();
  }

  protected void setupViews() {
    if (connectionHeader != null) {
      super.configure(new HelpActivity$MenuListener(this),
          connectionHeader.getStatusText(),
          MenuAction.DISCONNECT,
          MenuAction.SETTINGS,
          MenuAction.WELD_DATA,
          MenuAction.HELP,
          MenuAction.LANGUAGE,
          MenuAction.CLEAR_MACHINE);
    } else {
      super.configure(new HelpActivity$MenuListener(this),
          null,
          null,
          MenuAction.CONNECT,
          MenuAction.WELD_DATA,
          MenuAction.HELP,
          MenuAction.LANGUAGE,
          MenuAction.SIMULATION);
      // Without a connection, the weld data item is visible only while weldDataProvider.isDirty()
      // is true.
      setMenuItemVisible(MenuAction.WELD_DATA, weldDataProvider.isDirty());
    }


    if (connectionHeader != null) {
      headerView.setModel(connectionHeader);
    }

    // Init touch slider
    TransitionDrawable td[] = new TransitionDrawable[4];
    for (int i=0; i<4; i++) {
      td[i] = new TransitionDrawable(new Drawable[] {
          getResources().getDrawable(R.drawable.help_slider_off),
          getResources().getDrawable(R.drawable.help_slider_on)
      });
    }
    indicator0.setImageDrawable(td[0]);
    indicator1.setImageDrawable(td[1]);
    indicator2.setImageDrawable(td[2]);
    indicator3.setImageDrawable(td[3]);

    // Instantiate the PagerAdapter and attach it to the ViewPager.
    pagerAdapter = new HelpActivity$ScreenSlideAdapter(this, getSupportFragmentManager());
    pager.setAdapter(pagerAdapter);
    pageChangeListener = new HelpActivity$HelpPageOnChangeListener(this, pagerAdapter, td);
    pager.setOnPageChangeListener(pageChangeListener);
    // Setting the adapter does not fire onPageSelected for the first page, so it is called
    // directly to light indicator 0 and start that page's animation.
    pageChangeListener.onPageSelected(0);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    headerView.unbind();
    // A load task still running after this skips the recycled buffers instead of decoding into
    // them.
    for (int i=0; i<28; i++) {
      if (frameBitmaps[i] != null) {
        frameBitmaps[i].recycle();
      }
    }
  }

  @Override
  protected void navigateToWeldData() {
    if (connectionHeader != null) {
      finishWithResult("R_WELD_DATA");
    } else {
      super.navigateToWeldData();
    }
  }

  @Override
  public int getContainerId() {
    return R.id.fragment_container;
  }

  /**
   * Held by each LoadAnimationTask while it decodes into frameBitmaps, so tasks started by quick
   * page changes take turns with the shared buffers.
   */
  final Object lock = new Object();
  Bitmap frameBitmaps[];

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent result) {
    // A child activity that ends with RESULT_OK and a non-empty data string closes this one with
    // the same string.
    if (resultCode == Activity.RESULT_OK) {
      String action = result.getDataString();
      if (action != null && !action.isEmpty()) {
        finishWithResult(action);
      }
    }
  }
}
