package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.view.SymbolView;
import com.welsatix.view.TreeNodeView;

/**
 * Header row of a section that opens below it. The icon shows whether the section is open,
 * detailsView is shown only while it is open, and only pressedTarget shows a press. The fields are
 * bound by the `_` subclass, which then calls setupHeader.
 */
public abstract class ExpandListHeaderView<T> extends LinearLayout implements TreeNodeView<T> {

    protected View detailsView;
    protected SymbolView icon;
    protected TextView label;
    protected ViewGroup container;
    protected View pressedTarget;

    public ExpandListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts closed.
     */
    protected void setupHeader() {
        collapse();
    }

    protected void setLabelText(int resId) {
        label.setText(resId);
    }

    @Override
    public void expand() {
        showExpanded(true);
    }

    @Override
    public void collapse() {
        showExpanded(false);
    }

    /**
     * A header has nothing to flip: its look follows expand and collapse.
     */
    @Override
    public void toggle() {
    }

    /**
     * The label does not depend on the model's state, so there is nothing to refresh.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void destroy() {
        //// Nothing to release.
    }

    @Override
    public void setPressed(boolean pressed) {
        pressedTarget.setPressed(pressed);
    }

    private void showExpanded(boolean expanded) {
        icon.setSymbol(expanded ? SymbolUI.ARROW_UP : SymbolUI.ARROW_DOWN);
        detailsView.setVisibility(expanded ? VISIBLE : GONE);
        container.setSelected(expanded);
    }
}
