/*
 * User-interface symbols. Some constants are aliases built with the Symbol constructor that copy
 * an earlier constant's code: RENAME uses EDIT's "{", DELETE and CLEAR use CLOSE's code, and
 * DELETE2 uses CLOSE2's.
 */
package com.welsatix.core.symbol;

public enum SymbolUI implements Symbol {

    MEMORY_CHANNEL("x"),
    MEMORY_CHANNEL_SAVE("y"),
    MEMORY_CHANNEL_CLEAR("z"),

    EDIT("{"),
    RENAME(EDIT),
    DISPLAY_BRIGHTNESS("|"),
    INFORMATION("}"),
    HELP("~"),

    EQUIPMENT("\u00ad"),
    EQUIPMENT_SETTINGS("¡"),
    POWER_SAVING("£"),
    POWER("¤"),
    READ_MANUAL("¥"),
    LONG_PRESS("¦"),
    LOCK("§"),

    LIST("¨"),
    SETTINGS("©"),
    BACKUP("«"),
    SHARE("¬"),
    CLOSE("®"),
    CLOSE2("ú"),
    /**
     * DELETE and CLEAR have the same code as CLOSE but remain separate constants, so anything
     * keyed by code rather than by constant cannot tell the three apart.
     */
    DELETE(CLOSE),
    DELETE2(CLOSE2),
    CLEAR(CLOSE),

    MENU("×"),
    CONNECTION_RANGE_GOOD("Ø"),
    CONNECTION_RANGE_WEAK("Ù"),
    SEARCH("å"),
    ZOOM_MINUS("æ"),
    ZOOM_PLUS("ç"),
    DEMO("é"),

    SCROLL_SELECT("ê"),
    PRESS_SELECT("ë"),
    CONTENT_SCROLL("ì"),

    CHECK("ó"),
    RADIO_BUTTON_UNCHECKED("ô"),
    RADIO_BUTTON_CHECKED("õ"),

    ARROW_LEFT("ö"),
    ARROW_RIGHT("÷"),
    ARROW_UP("ø"),
    ARROW_DOWN("ù"),

    WELD_DATA("û"),
    LANGUAGE("ü");

    private final String code;

    private SymbolUI(String code) {
        this.code = code;
    }

    private SymbolUI(Symbol symbol) {
        this.code = symbol.getCode();
    }

    public String getCode() {
        return code;
    }

}
