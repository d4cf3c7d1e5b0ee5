/*
 * Shows ChannelOption items in a spinner; each closed-state row is the inflated narrow layout,
 * whose root is cast to ChannelOptionView and bound to the item model.
 */
package com.welsatix.arcmobilecontrol.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.ChannelOption;
import com.welsatix.arcmobilecontrol.views.ChannelOptionView;

import java.util.List;

public class ChannelOptionAdapter extends ArrayAdapter<ChannelOption> {

    public ChannelOptionAdapter(Context context, List<ChannelOption> options) {
        super(context, R.layout.custom_spinner_item_narrow, options);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelOptionView view;
        // A recycled view is reused and rebound; it is cast directly, so the layout root and any
        // convertView must be a ChannelOptionView or a ClassCastException is thrown.
        if (convertView == null) {
            view = (ChannelOptionView)LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_spinner_item_narrow, parent, false);
        } else {
            view = (ChannelOptionView)convertView;
        }
        view.setModel(getItem(position));
        return view;
    }
}
