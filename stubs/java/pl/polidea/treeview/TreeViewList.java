// Small stand-in for the tree-view list library (pl.polidea.treeview): only what the app uses.
package pl.polidea.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * List that shows the rows of an AbstractTreeViewAdapter. Rows hold their own buttons and text
 * fields, so they may take focus.
 */
public class TreeViewList extends ListView {

    public TreeViewList(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setItemsCanFocus(true);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }
}
