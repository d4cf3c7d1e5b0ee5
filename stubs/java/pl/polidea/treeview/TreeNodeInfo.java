// Small stand-in for the tree-view list library (pl.polidea.treeview): only what the app uses.
package pl.polidea.treeview;

/**
 * What the adapter hooks are told about a row.
 */
public class TreeNodeInfo<T> {

    private final T id;

    public TreeNodeInfo(final T id) {
        this.id = id;
    }

    /**
     * The row's id, i.e. the object the tree holds.
     */
    public T a() {
        return id;
    }
}
