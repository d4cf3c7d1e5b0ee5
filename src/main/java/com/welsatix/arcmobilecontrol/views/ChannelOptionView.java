package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.ChannelOption;

/**
 * Row for one memory channel: its number and its name. The layout must contain the two text views
 * channelOptionNumber and channelOptionName.
 */
public class ChannelOptionView extends LinearLayout {

    private TextView numberText;
    private TextView nameText;

    public ChannelOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        numberText = (TextView) findViewById(R.id.channelOptionNumber);
        nameText = (TextView) findViewById(R.id.channelOptionName);
    }

    /**
     * Sets every field, so a recycled row shows only the new option. An enabled option is an empty
     * channel, and its name is drawn faded.
     */
    public void setModel(ChannelOption model) {
        numberText.setText(String.valueOf(model.getValue()));
        nameText.setText(model.toString());
        nameText.setAlpha(model.isEnabled() ? 0.5f : 1f);
    }
}
