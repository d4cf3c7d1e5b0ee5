/*
 * Builds spinner rows for LocalizedOption items from one shared layout, where each row can show a
 * symbol, text and a check or progress indicator, with adjustable indent, background and padding.
 * getView and getDropDownView both go through buildRow with different flags. The closed view shows
 * the check, the adapter-wide symbol in the active color, and the optional indent and highlight.
 * Drop-down rows show each option's own symbol, the selector background and fixed padding.
 * Resources are read from the adapter's context on demand.
 */
package com.welsatix.arcmobilecontrol.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.LocalizedOption;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;
import com.welsatix.view.SymbolView;

import java.util.List;

public class OptionAdapter extends ArrayAdapter<LocalizedOption> {

    private final List<LocalizedOption> options;
    private final LayoutInflater inflater;
    private final boolean indentText;
    private final Symbol symbol;
    /**
     * Field initializers run after the super constructor has stored the context, so getContext
     * already works here; both colors are read once per adapter.
     */
    private final int normalColor = getResources().getColor(R.color.option_text);
    private final int activeColor = getResources().getColor(R.color.solar_purple);
    private final boolean highlightSelected;

    public OptionAdapter(Context context, List<LocalizedOption> options, boolean indentText, Symbol symbol, boolean highlightSelected) {
        super(context, R.layout.custom_spinner_item, options);
        this.options = options;
        this.indentText = indentText;
        inflater = LayoutInflater.from(context);
        this.symbol = symbol;
        this.highlightSelected = highlightSelected;
    }

    /**
     * No indent, no highlight, and SymbolGeneral.EMPTY as the adapter symbol, which bindSymbol
     * treats as absent, so the closed view shows no symbol even when an option has one.
     */
    public OptionAdapter(Context context, List<LocalizedOption> options) {
        this(context, options, false, SymbolGeneral.EMPTY, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildRow(position, convertView, parent, false, true, true, true, highlightSelected);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildRow(position, convertView, parent, true, false, false, false, false);
    }

    private View buildRow(int position, View convertView, ViewGroup parent, boolean backgroundVisible,
                          boolean checkVisible, boolean showLocalizedOptionSymbol,
                          boolean indent, boolean highlightSelected) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_spinner_item, parent, false);
        }
        // Reads from the list passed to the constructor rather than through getItem.
        LocalizedOption option = options.get(position);
        bindSymbol(convertView, showLocalizedOptionSymbol ? symbol : null, option.getSymbol());
        bindText(convertView, option.toString(), highlightSelected);
        setCheckVisibility(convertView, checkVisible);
        applyIndent(convertView, indent);
        applyBackground(convertView, backgroundVisible);
        applyPadding(convertView, checkVisible);
        return convertView;
    }

    private void applyBackground(View convertView, boolean backgroundVisible) {
        if (backgroundVisible) {
            convertView.setBackgroundResource(R.drawable.row_spinner_selector);
        }
    }

    /**
     * Applies only when the adapter was built with indentText and the row is a closed-state row.
     * The row is narrowed to its content width before the check is repositioned, and a layout
     * without the check view only gets the width change.
     */
    private void applyIndent(View convertView, boolean indent) {
        if (indentText && indent) {
            wrapContentWidth(convertView);
            View check = convertView.findViewById(R.id.checkOrProgress);
            if (check != null) {
                // place the check right of the text, vertically centered
                RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                checkParams.addRule(RelativeLayout.RIGHT_OF, android.R.id.text1);
                checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
                int leftMargin = getResources().getDimensionPixelSize(R.dimen.dontinvert_size);
                checkParams.setMargins(leftMargin, 0, 0, 0);
                check.setLayoutParams(checkParams);
            }
        }
    }

    private void wrapContentWidth(View convertView) {
        ViewGroup.LayoutParams lp = convertView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        convertView.setLayoutParams(lp);
        convertView.invalidate();
    }

    private void bindText(View convertView, String text, boolean highlightSelected) {
        TextView textView = (TextView)convertView.findViewById(android.R.id.text1);
        textView.setText(text);
        if (highlightSelected) {
            textView.setTextColor(getResources().getColorStateList(R.color.solar_purple_spinner_color_selector));
        }
    }

    /**
     * A non-null first symbol wins and is drawn in the active color; null falls back to the
     * option's own symbol in the normal color. Example: getView passes the adapter symbol and the
     * drop-down passes null. The view is hidden when the chosen symbol is null or equals
     * SymbolGeneral.EMPTY.
     */
    private void bindSymbol(View convertView, Symbol selectedLocalizedOptionSymbol, Symbol localizedOptionSymbol) {
        SymbolView view = (SymbolView)convertView.findViewById(R.id.symbol);
        boolean localizedOptionSymbolVisible = selectedLocalizedOptionSymbol != null;
        Symbol symbol = localizedOptionSymbolVisible ? selectedLocalizedOptionSymbol : localizedOptionSymbol;
        int color = localizedOptionSymbolVisible ? activeColor : normalColor;
        boolean symbolExists = symbol != null && !symbol.equals(SymbolGeneral.EMPTY);
        if (symbolExists) {
            view.setTextColor(color);
            view.setSymbol(symbol);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setCheckVisibility(View convertView, boolean checkVisible) {
        View checkOrProgress = convertView.findViewById(R.id.checkOrProgress);
        // GONE rather than INVISIBLE, so a hidden check takes no space in the row.
        checkOrProgress.setVisibility(checkVisible ? View.VISIBLE : View.GONE);
    }

    private void applyPadding(View convertView, boolean checkVisible) {
        // Only drop-down rows, which hide the check, get R.dimen.indent as left padding,
        // R.dimen.minimum_padding as right padding and zero vertical padding.
        if (!checkVisible) {
            int padding = getResources().getDimensionPixelSize(R.dimen.indent);
            convertView.setPadding(padding, 0, getResources().getDimensionPixelSize(R.dimen.minimum_padding), 0);
        }
    }

    private Resources getResources() {
        return getContext().getResources();
    }
}
