/*
 * Holds attribute id arrays for two custom views, SlidingUpPanelLayout and TreeViewList, plus
 * constants giving each attribute's position in its array, used to pick values out of a
 * TypedArray.
 */
package com.welsatix.arcmobilecontrol;

public final class R$styleable {
    public static final int[] SlidingUpPanelLayout;
    /**
     * Each index selects one entry of the SlidingUpPanelLayout array: umanoPanelHeight at 0
     * selects its first id, and umanoInitialState at 9 selects the last of its ten ids.
     */
    public static final int SlidingUpPanelLayout_umanoAnchorPoint = 8;
    public static final int SlidingUpPanelLayout_umanoClipPanel = 7;
    public static final int SlidingUpPanelLayout_umanoDragView = 5;
    public static final int SlidingUpPanelLayout_umanoFadeColor = 3;
    public static final int SlidingUpPanelLayout_umanoFlingVelocity = 4;
    public static final int SlidingUpPanelLayout_umanoInitialState = 9;
    public static final int SlidingUpPanelLayout_umanoOverlay = 6;
    public static final int SlidingUpPanelLayout_umanoPanelHeight = 0;
    public static final int SlidingUpPanelLayout_umanoParalaxOffset = 2;
    public static final int SlidingUpPanelLayout_umanoShadowHeight = 1;
    public static final int[] TreeViewList;
    /**
     * Indices 0 to 8 cover the nine entries of the TreeViewList array, each used once.
     */
    public static final int TreeViewList_collapsible = 0;
    public static final int TreeViewList_handle_trackball_press = 4;
    public static final int TreeViewList_indent_width = 3;
    public static final int TreeViewList_indicator_background = 7;
    public static final int TreeViewList_indicator_gravity = 6;
    public static final int TreeViewList_indicator_width = 5;
    public static final int TreeViewList_row_background = 8;
    public static final int TreeViewList_src_collapsed = 2;
    public static final int TreeViewList_src_expanded = 1;
    
    static {
        // The arrays are filled in the static block, and their order must match the index
        // constants above.
        SlidingUpPanelLayout = new int[] { 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978 };
        TreeViewList = new int[] { 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987 };
    }
}
