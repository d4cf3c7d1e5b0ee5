// Small stand-in for the tree-view list library (pl.polidea.treeview): only what the app uses.
package pl.polidea.treeview;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tree state kept in maps. Rows are told apart by equals/hashCode of T.
 */
public class InMemoryTreeStateManager<T> implements TreeStateManager<T> {

    // The null key holds the top level.
    private final Map<T, List<T>> children = new HashMap<T, List<T>>();
    private final Set<T> expanded = new HashSet<T>();
    private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    @Override
    public void addChild(final T parent, final T child) {
        List<T> list = children.get(parent);
        if (list == null) {
            list = new ArrayList<T>();
            children.put(parent, list);
        }
        // A child already in the tree is added again here without any check, unlike the library,
        // which throws NodeAlreadyInTreeException.
        list.add(child);
        notifyObservers();
    }

    @Override
    public void clear() {
        children.clear();
        expanded.clear();
        notifyObservers();
    }

    @Override
    public List<T> getChildren(final T id) {
        final List<T> list = children.get(id);
        return list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(list);
    }

    @Override
    public List<T> getVisibleList() {
        final List<T> visible = new ArrayList<T>();
        collect(null, visible, true);
        return visible;
    }

    @Override
    public List<T> getExpandedList() {
        final List<T> all = new ArrayList<T>();
        collect(null, all, false);
        final List<T> result = new ArrayList<T>();
        for (T id : all) {
            if (expanded.contains(id)) {
                result.add(id);
            }
        }
        return result;
    }

    /**
     * Walks the rows under parent depth first. With onlyVisible, the rows under a collapsed row
     * are skipped.
     */
    private void collect(final T parent, final List<T> result, final boolean onlyVisible) {
        for (T id : getChildren(parent)) {
            result.add(id);
            if (!onlyVisible || expanded.contains(id)) {
                collect(id, result, onlyVisible);
            }
        }
    }

    @Override
    public boolean isExpanded(final T id) {
        return expanded.contains(id);
    }

    @Override
    public void expand(final T id) {
        if (expanded.add(id)) {
            notifyObservers();
        }
    }

    @Override
    public void collapse(final T id) {
        if (expanded.remove(id)) {
            notifyObservers();
        }
    }

    @Override
    public void registerDataSetObserver(final DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        for (DataSetObserver observer : new ArrayList<DataSetObserver>(observers)) {
            observer.onChanged();
        }
    }
}
