// Small stand-in for the tree-view list library (pl.polidea.treeview): only what the app uses.
package pl.polidea.treeview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.List;

/**
 * List adapter over the visible rows of a TreeStateManager. Each row's view sits in a frame that
 * the list may recycle, so the subclass can hand out the same view for a row every time. A tap on
 * a row with children expands or collapses it, a tap on any other row goes to the click hook, and
 * a long press is passed to the row view's performLongClick.
 */
public abstract class AbstractTreeViewAdapter<T> extends BaseAdapter {

    private final Context context;
    private final TreeStateManager<T> treeStateManager;
    private List<T> visible;

    /**
     * Rows are not indented, so numberOfLevels is not needed; it is taken for the callers' sake.
     */
    public AbstractTreeViewAdapter(final LayoutInflater inflater, final TreeStateManager<T> treeStateManager,
            final int numberOfLevels) {
        this.context = inflater.getContext();
        this.treeStateManager = treeStateManager;
        this.visible = treeStateManager.getVisibleList();
        treeStateManager.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                visible = treeStateManager.getVisibleList();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the view of a row shown for the first time in a frame.
     */
    public abstract View a(TreeNodeInfo<T> node, ViewGroup parent);

    /**
     * Returns the view of a row for a frame that showed view before.
     */
    public abstract View a(View view, TreeNodeInfo<T> node, ViewGroup parent);

    /**
     * Called after the row was expanded.
     */
    protected abstract void a(TreeNodeInfo<T> node);

    /**
     * Called after the row was collapsed.
     */
    protected abstract void b(TreeNodeInfo<T> node);

    /**
     * Called when a row without children is tapped; x and y are the touch position in view.
     */
    protected abstract void a(TreeNodeInfo<T> node, View view, float x, float y);

    /**
     * Does nothing for a row without children or one already expanded.
     */
    public void expand(final T id) {
        if (!treeStateManager.getChildren(id).isEmpty() && !treeStateManager.isExpanded(id)) {
            treeStateManager.expand(id);
            a(new TreeNodeInfo<T>(id));
        }
    }

    /**
     * Does nothing for a row that is not expanded.
     */
    public void collapse(final T id) {
        if (treeStateManager.isExpanded(id)) {
            treeStateManager.collapse(id);
            b(new TreeNodeInfo<T>(id));
        }
    }

    @Override
    public int getCount() {
        return visible.size();
    }

    @Override
    public T getItem(final int position) {
        return visible.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final T id = getItem(position);
        final FrameLayout frame = convertView != null ? (FrameLayout) convertView : new FrameLayout(context);
        final View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
        final View view = old == null ? a(new TreeNodeInfo<T>(id), frame) : a(old, new TreeNodeInfo<T>(id), frame);
        if (view != old) {
            frame.removeAllViews();
            // The row's view may still sit in the frame that showed it at another position.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view);
        }
        view.setOnTouchListener(new RowTouchListener(id));
        return frame;
    }

    private void handleClick(final T id, final View view, final float x, final float y) {
        if (treeStateManager.getChildren(id).isEmpty()) {
            a(new TreeNodeInfo<T>(id), view, x, y);
        } else if (treeStateManager.isExpanded(id)) {
            collapse(id);
        } else {
            expand(id);
        }
    }

    /**
     * Turns touches on a row view into taps and long presses. The row view takes the whole
     * gesture, so rows whose children would swallow it (a pager) still answer taps; the list still
     * takes over vertical drags, which cancels the gesture here.
     */
    private final class RowTouchListener implements View.OnTouchListener, Runnable {
        private final T id;
        private View pressedView;
        private boolean longPressed;

        RowTouchListener(final T id) {
            this.id = id;
        }

        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pressedView = view;
                    longPressed = false;
                    view.setPressed(true);
                    view.postDelayed(this, ViewConfiguration.getLongPressTimeout());
                    break;
                case MotionEvent.ACTION_UP:
                    view.removeCallbacks(this);
                    view.setPressed(false);
                    if (!longPressed) {
                        handleClick(id, view, event.getX(), event.getY());
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    view.removeCallbacks(this);
                    view.setPressed(false);
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public void run() {
            longPressed = true;
            pressedView.setPressed(false);
            pressedView.performLongClick();
        }
    }
}
