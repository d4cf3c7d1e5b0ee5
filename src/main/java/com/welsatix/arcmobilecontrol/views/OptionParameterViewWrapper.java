/*
 * Swipe-menu wrapper that holds an OptionParameterView for an OptionParameter and is inflated from
 * option_parameter_view_wrapper; it keeps the content view handed over by onContentReady and
 * exposes it through getWrappedView.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.parameters.OptionParameterView;
import com.welsatix.core.parameter.OptionParameter;

public class OptionParameterViewWrapper extends SwipeMenuWrapper<OptionParameterView, OptionParameter> {

    /**
     * Set by OptionParameterViewWrapper_ from the parameter item height; both height getters
     * return it, so the row does not change height.
     */
    protected int itemHeight;
    private OptionParameterView optionView;

    public OptionParameterViewWrapper(Context context) {
        super(context, R.layout.option_parameter_view_wrapper);
    }

    public OptionParameterViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.option_parameter_view_wrapper);
    }

    @Override
    protected void onContentReady(OptionParameterView optionView) {
        this.optionView = optionView;
    }

    /**
     * Returns null until onContentReady has been called.
     */
    public OptionParameterView getWrappedView() {
        return optionView;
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
