/*
 * Swipe-menu wrapper that holds a MemoryChannelHeaderView for a MemoryChannel and is inflated from
 * the memory_header_wrapper layout. The superclass hands over the content view through
 * onContentReady, and this class keeps it for refreshHeaderView and getHeaderView.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.core.memorychannel.MemoryChannel;

public class MemoryChannelHeaderWrapper extends SwipeMenuWrapper<MemoryChannelHeaderView, MemoryChannel> {

    /**
     * Filled by MemoryChannelHeaderWrapper_ from the channel item height dimension and zero until
     * then. Both height getters return it, so the row keeps one height.
     */
    protected int itemHeight;
    private MemoryChannelHeaderView headerView;

    public MemoryChannelHeaderWrapper(Context context) {
        super(context, R.layout.memory_header_wrapper);
    }

    public MemoryChannelHeaderWrapper(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.memory_header_wrapper);
    }

    public MemoryChannelHeaderWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.memory_header_wrapper);
    }

    /**
     * Does nothing until onContentReady has supplied the header.
     */
    public void refreshHeaderView() {
        if (headerView != null) {
            headerView.refresh();
        }
    }

    @Override
    protected void onContentReady(MemoryChannelHeaderView headerView) {
        this.headerView = headerView;
    }

    /**
     * Null until onContentReady has run.
     */
    public MemoryChannelHeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getCollapsedHeight() {
        return itemHeight;
    }

    @Override
    protected int getExpandedHeight() {
        return itemHeight;
    }
}
