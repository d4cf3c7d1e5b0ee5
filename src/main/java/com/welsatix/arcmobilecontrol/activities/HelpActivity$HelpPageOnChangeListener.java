/*
 * Keeps the four page indicators in step with the pager. When a page is selected, the previous
 * page's indicator reverses its transition and the new one starts its transition, both over 200
 * ms, and the adapter is told to switch pages.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;

class HelpActivity$HelpPageOnChangeListener implements ViewPager.OnPageChangeListener {
    final HelpActivity activity;
    final HelpActivity$ScreenSlideAdapter adapter;
    private int currentPosition;
    private TransitionDrawable[] td;

    public HelpActivity$HelpPageOnChangeListener(HelpActivity activity, HelpActivity$ScreenSlideAdapter adapter,
        TransitionDrawable[] td) {
      this.activity = activity;
      this.adapter = adapter;
      this.td = td;
      // -1 means no page has been selected yet, so the first onPageSelected call skips the reverse
      // transition.
      currentPosition = -1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int number, float number2, int number3) {
    }

    // page selected
    @Override
    public void onPageSelected(int position) {
      if (currentPosition >= 0 && currentPosition < 4) {
        td[currentPosition].reverseTransition(200);
      }
      td[position].startTransition(200);
      adapter.selectPage(position);
      currentPosition = position;
    }
}
