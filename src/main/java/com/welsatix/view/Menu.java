/*
 * Fills a child list with one inflated row per item. Each row is tagged with its item's value and
 * reports that value to a listener when clicked. Rows can later be enabled or disabled by value
 * through these tags. The Disconnect row also shows a separator and a connection symbol, and the
 * Simulation row's symbol gets its own colour.
 */
package com.welsatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolUI;

public class Menu extends LinearLayout {
    public static <T> MenuItem<T> createItem(T type, String name, Symbol symbol) {
        return new MenuItem<T>(type, name, symbol);
    }

    /**
     * Removes all existing rows first; with a null listener, clicks on rows do nothing.
     */
    public <T> void setItems(final MenuItem<T>[] items, final OnMenuItemSelectedListener<T> listener) {
        LinearLayout menuList = getMenuList();
        menuList.removeAllViews();
        for (final MenuItem<T> item : items) {
            View view = inflateItem(item, menuList);
            // setItemEnabled finds the row by comparing against this tag with equals.
            view.setTag(item.getValue());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuItemSelected(item.getValue());
                    }
                }
            });
        }
    }

    /**
     * Changes only the first row whose tag equals menuAction, and does nothing if none matches.
     * Both the row and its name view are switched. menuAction must not be null.
     */
    public <T> void setItemEnabled(T menuAction, boolean enabled) {
        LinearLayout menuList = getMenuList();
        int childCount = menuList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = menuList.getChildAt(i);
            if (menuAction.equals(childAt.getTag())) {
                childAt.setEnabled(enabled);
                childAt.findViewById(R.id.menu_item_name).setEnabled(enabled);
                break;
            }
        }
    }


    public Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout must contain a child with id menu before setItems or setItemEnabled runs, or
     * those calls fail.
     */
    private LinearLayout getMenuList() {
        return (LinearLayout) findViewById(R.id.menu);
    }

    private View inflateItem(final MenuItem<?> item, ViewGroup container) {
        // Inflated with the container to get its layout params, but not attached, then added
        // explicitly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.menu_item, container, false);

        container.addView(view);

        SymbolView itemSymbol = (SymbolView) view.findViewById(R.id.menu_item_symbol);
        TextView itemName = (TextView) view.findViewById(R.id.menu_item_name);
        View line = view.findViewById(R.id.menu_separator);
        SymbolView itemSymbolConnection = (SymbolView) view.findViewById(R.id.symbolview_menu_connection);

        itemSymbol.setSymbol(item.getSymbol());
        itemName.setText(item.getLabel());

        if (item.getValue().equals(MenuAction.DISCONNECT)) {
            line.setVisibility(VISIBLE);
            itemSymbolConnection.setVisibility(VISIBLE);
            itemSymbolConnection.setSymbol(SymbolUI.CONNECTION_RANGE_GOOD);
        } else {
            line.setVisibility(GONE);
            itemSymbolConnection.setVisibility(GONE);
        }

        if (item.getValue().equals(MenuAction.SIMULATION)) {
            // Only this row gets the colour; other rows keep the colour from freshly inflated
            // layout.
            itemSymbol.setTextColor(getResources().getColor(R.color.actionbar_bluetooth_connect));
        }

        return view;
    }

    public interface OnMenuItemSelectedListener<T> {
        void onMenuItemSelected(T item);
    }

    /**
     * Holds value, label and symbol; toString gives the label.
     */
    public static class MenuItem<T> {
        private final T value;
        private final String label;
        private final Symbol symbol;

        protected MenuItem(T value, String label, Symbol symbol) {
            this.value = value;
            this.label = label;
            this.symbol = symbol;
        }

        public T getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public Symbol getSymbol() {
            return symbol;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
