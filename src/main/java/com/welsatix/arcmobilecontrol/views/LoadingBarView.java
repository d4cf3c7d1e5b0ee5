package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welsatix.view.SpinnerView;
import com.welsatix.view.TreeNodeView;

/**
 * Last row of the tree while more rows are loading: a spinner. Its model is a placeholder, and it
 * has no rows below it.
 */
public class LoadingBarView extends FrameLayout implements TreeNodeView<Object> {

    protected SpinnerView spinnerView;

    public LoadingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setModel(Object model) {
        spinnerView.spin();
    }

    @Override
    public void expand() {
    }

    @Override
    public void collapse() {
    }

    @Override
    public void toggle() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void destroy() {
        spinnerView.stopSpinning();
    }
}
