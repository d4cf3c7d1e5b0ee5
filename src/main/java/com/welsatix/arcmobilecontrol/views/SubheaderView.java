package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.view.SymbolView;
import com.welsatix.view.TreeNodeView;

/**
 * Section caption in the tree ("System", "Memory channels"); its model is the caption text. It has
 * no rows below it, so expand, collapse and toggle change nothing.
 */
public class SubheaderView extends LinearLayout implements TreeNodeView<String> {

    protected TextView label;
    protected SymbolView symbol;

    public SubheaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setModel(String model) {
        symbol.setSymbol(SymbolUI.LIST);
        label.setText(model);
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
        //// Nothing to release.
    }
}
