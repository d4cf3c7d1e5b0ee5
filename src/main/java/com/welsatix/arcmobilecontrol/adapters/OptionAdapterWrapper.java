package com.welsatix.arcmobilecontrol.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

/**
 * Use this adapter when you need to wrap other Adapters as Adapter for
 * List View; rows are the wrapped adapter's drop-down views.
 */
public class OptionAdapterWrapper<T extends SpinnerAdapter> extends BaseAdapter {

    /**
     * Wrapped adapter
     */
    private final T wrapped;

    /**
     * Lets a SpinnerAdapter feed a plain list. Count, items and ids pass straight through to the
     * wrapped adapter.
     */
    public OptionAdapterWrapper(T wrapped){
        this.wrapped = wrapped;
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is handed on unchanged, so it must come from the same wrapped adapter.
        return wrapped.getDropDownView(position, convertView, parent);
    }

}
