/*
 * Model-backed tree node view that expands, collapses, toggles and refreshes.
 */
package com.welsatix.view;

public interface TreeNodeView<TModel> extends ViewWithModel<TModel> {

    void expand();
    void collapse();
    void toggle();
    void refresh();
}
