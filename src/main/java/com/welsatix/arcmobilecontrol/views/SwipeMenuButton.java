/*
 * Frame that shows one of three children at a time, a text label, a spinner or a symbol, so a
 * button can switch between text, progress and the check symbol. The child fields are not assigned
 * here and must be bound before initViews or any show or set method runs. Each show method hides
 * the other two as INVISIBLE, so they keep their layout space, and the spinner is stopped whenever
 * it is hidden.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.view.SpinnerView;
import com.welsatix.view.SymbolView;

public class SwipeMenuButton extends FrameLayout {
    protected TextView label;
    protected SpinnerView spinner;
    protected SymbolView symbol;

    public SwipeMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by the `_` subclass once the views are bound: the symbol is the check shown when an
     * action is done, and the label shows first.
     */
    protected void initViews() {
        showCheck();
        showText();
    }

    protected void showCheck() {
        symbol.setSymbol(SymbolUI.CHECK);
    }

    public void setText(int resId) {
        label.setText(resId);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void showText() {
        hideSpinner();
        hideSymbol();
        label.setVisibility(VISIBLE);
    }

    public void showSpinner() {
        hideText();
        hideSymbol();
        spinner.setVisibility(VISIBLE);
        spinner.spin();
    }

    public void showSymbol() {
        hideSpinner();
        hideText();
        symbol.setVisibility(VISIBLE);
    }

    /**
     * Only the label follows the enabled state; the spinner and symbol keep theirs.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        label.setEnabled(enabled);
    }

    private void hideText() {
        label.setVisibility(INVISIBLE);
    }

    private void hideSpinner() {
        spinner.stopSpinning();
        spinner.setVisibility(INVISIBLE);
    }

    private void hideSymbol() {
        symbol.setVisibility(INVISIBLE);
    }
}
