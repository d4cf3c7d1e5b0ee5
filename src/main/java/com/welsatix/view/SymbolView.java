/*
 * Shows a symbol by setting the text to the symbol's code, or clears it to empty text.
 */
package com.welsatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welsatix.core.symbol.Symbol;

public class SymbolView extends TextView {
    public SymbolView(Context context) {
        super(context);
    }

    public SymbolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SymbolView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSymbol(Symbol symbol) {
        // Use clearSymbol rather than a null symbol, which would fail here.
        setText(symbol.getCode());
    }

    public void clearSymbol() {
        setText("");
    }
}
