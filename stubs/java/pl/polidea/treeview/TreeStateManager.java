// Small stand-in for the tree-view list library (pl.polidea.treeview): only what the app uses.
package pl.polidea.treeview;

import android.database.DataSetObserver;

import java.util.List;

/**
 * Holds the shape of the tree (which rows sit under which) and which rows are expanded. Every
 * change is reported to the registered observers.
 */
public interface TreeStateManager<T> {

    /**
     * Adds child as the last row under parent; a null parent means the top level.
     */
    void addChild(T parent, T child);

    /**
     * Removes every row and forgets every expansion.
     */
    void clear();

    /**
     * Rows directly under id (the top level for null), in the order they were added.
     */
    List<T> getChildren(T id);

    /**
     * Rows that are not hidden under a collapsed parent, from top to bottom.
     */
    List<T> getVisibleList();

    /**
     * Expanded rows from top to bottom, including those hidden under a collapsed parent.
     */
    List<T> getExpandedList();

    boolean isExpanded(T id);

    void expand(T id);

    void collapse(T id);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
