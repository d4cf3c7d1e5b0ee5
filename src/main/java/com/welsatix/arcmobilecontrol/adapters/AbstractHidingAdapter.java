/*
 * Presents a private copy of a list as adapter rows while skipping entries flagged in a parallel
 * boolean array, so each visible position is mapped to a data index before lookup; subclasses
 * supply only the row view for an item.
 */
package com.welsatix.arcmobilecontrol.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractHidingAdapter<T> extends BaseAdapter {

    private final List<T> items;
    private final boolean[] hidden;

    protected AbstractHidingAdapter(List<T> items) {
        this.items = new ArrayList<>(items);
        hidden = new boolean[items.size()];
    }

    @Override
    public int getCount() {
        return items.size() - getHiddenCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(getItem(position), convertView, parent);
    }

    protected abstract View getItemView(T item, View convertView, ViewGroup parent);

    @Override
    public T getItem(int position) {
        return items.get(getDataIndex(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Counts the flags at indexes 0 through position, then steps forward that many times, taking
     * an extra step whenever it lands on a flagged slot. Example: flags [true,false,false] and
     * position 0 give one flag and one step to index 1, which is unflagged, so the data index is
     * 1.
     */
    private int getDataIndex(int position) {
        int hiddenCount = countHiddenBefore(position);
        int result = 0;
        for (int i = 0; i < hiddenCount; ++i) {
            ++result;
            if (hidden[position + result]) {
                --i;
            }
        }
        return position + result;
    }

    private int getHiddenCount() {
        return countHiddenBefore(items.size() - 1);
    }

    private int countHiddenBefore(int position) {
        int count = 0;
        for (int i = 0; i <= position; ++i) {
            if (hidden[i]) {
                ++count;
            }
        }
        return count;
    }
}
