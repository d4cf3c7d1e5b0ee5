/*
 * Lists the main menu's actions, each paired with a symbol, and turns one into a menu item whose
 * label is looked up by the constant's name.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.view.Menu;

public enum MenuAction {

    CONNECT(SymbolUI.CONNECTION_RANGE_GOOD),
    DISCONNECT(SymbolUI.CLOSE),
    SETTINGS(SymbolUI.SETTINGS),
    WELD_DATA(SymbolUI.WELD_DATA),
    HELP(SymbolUI.INFORMATION),
    LANGUAGE(SymbolUI.LANGUAGE),
    CLEAR_MACHINE(SymbolUI.MEMORY_CHANNEL_CLEAR),
    SIMULATION(SymbolUI.EQUIPMENT_SETTINGS);

    private final Symbol symbol;


    private MenuAction(Symbol symbol) {
        this.symbol = symbol;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public Menu.MenuItem<MenuAction> createMenuItem() {
        // The constant's name() is the translation key, so renaming a constant changes which text
        // is looked up.
        return Menu.createItem(this, translate(name()), symbol);
    }

    private static String translate(String key) {
        // The TranslationProvider is fetched from the ServiceLocator on each call rather than
        // kept.
        return ServiceLocator.get(TranslationProvider.class).translate(key);
    }

}
