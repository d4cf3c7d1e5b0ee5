/*
 * Supplies the four help pages to the pager and starts the frame animation of whichever page is
 * selected. selectPage resets the page being left and starts a loading task for the new one. If
 * the new page's fragment does not exist yet, the position is kept in pendingPosition and the
 * animation starts from instantiateItem once the fragment is created.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.welsatix.arcmobilecontrol.fragments.HelpPageConnectFragment_;
import com.welsatix.arcmobilecontrol.fragments.HelpPageFragment;
import com.welsatix.arcmobilecontrol.fragments.HelpPageMenuFragment_;
import com.welsatix.arcmobilecontrol.fragments.HelpPageSettingsFragment_;
import com.welsatix.arcmobilecontrol.fragments.HelpPageValuesFragment_;

class HelpActivity$ScreenSlideAdapter extends FragmentPagerAdapter {
    final HelpActivity activity;
    protected final FragmentManager fragmentManager;
    private int currentPosition = -1;
    private int pendingPosition = -1;
    /**
     * Filled by instantiateItem; an entry stays null until the pager has created or restored that
     * page.
     */
    private HelpPageFragment[] fragments;

    public HelpActivity$ScreenSlideAdapter(HelpActivity helpActivity, FragmentManager fm) {
      super(fm);
      activity = helpActivity;
      fragmentManager = fm;
      fragments = new HelpPageFragment[4];
    }

    // creates the fragment of a page
    @Override 
    public Fragment getItem(int position) {
      Fragment f;
      switch (position) {
      case 0:
        f = new HelpPageConnectFragment_();
        break;
      case 1:
        f = new HelpPageValuesFragment_();
        break;
      case 2:
        f = new HelpPageSettingsFragment_();
        break;
      case 3:
        f = new HelpPageMenuFragment_();
        break;
      default:
        throw new IllegalArgumentException();
      }
      return f;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The superclass may return a fragment the FragmentManager already holds instead of calling
      // getItem, so the cache is filled from this result.
      Fragment f = (Fragment) super.instantiateItem(container, position);
      fragments[position] = (HelpPageFragment) f;
      
      if (position == pendingPosition) {
        // the page was selected before its fragment existed
        startLoadingAnimation(fragments[position]);
        pendingPosition = -1;
      }
      
      return f;
    }

    // page count
    @Override
    public int getCount() {
      return 4;
    }

    public void selectPage(int position) {
      // Only 0 to 3 are accepted, the same range as getCount.
      if (position < 0 || position >= 4) throw new IllegalArgumentException();
      if (currentPosition >= 0 && currentPosition < 4) {
        if (fragments[currentPosition] != null) {
          fragments[currentPosition].reset(activity.getResources());
        }
      }
      if (fragments[position] != null) {
        startLoadingAnimation(fragments[position]);
      } else {
        pendingPosition = position;
      }
      currentPosition = position;
    }
    
    private void startLoadingAnimation(HelpPageFragment f) {
      // Marked running before the task starts, because the task checks this flag both while
      // decoding and before showing the result.
      f.setRunning(true);
      new HelpActivity$LoadAnimationTask(activity).execute(f);
    }
    
}
