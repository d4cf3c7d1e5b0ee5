/*
 * Gives a ViewPager two views fixed at construction: each page object is the view itself, added to
 * the container when instantiated and matched by identity in isViewFromObject.
 */
package com.welsatix.arcmobilecontrol.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for the two fixed pages of the swipe menu.
 */
public class SwipeMenuPagerAdapter extends PagerAdapter {

    private final View firstPage;
    private final View secondPage;

    public SwipeMenuPagerAdapter(View firstPage, View secondPage) {
        this.firstPage = firstPage;
        this.secondPage = secondPage;
    }

    @Override
    public int getCount() {
        // Must match the cases in instantiateItem, where any other index throws
        // IllegalArgumentException.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View page;
        switch (i) {
            case 0:
                page = firstPage;
                break;
            case 1:
                page = secondPage;
                break;
            default:
                throw new IllegalArgumentException("Swipe menu has only pages 0 and 1.");
        }
        viewGroup.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object page) {
        //Pages are never removed
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A view belongs to a page only if it is the exact object instantiateItem returned.
        return view == o;
    }
}
