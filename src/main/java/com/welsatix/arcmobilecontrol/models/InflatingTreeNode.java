/*
 * Tree node that inflates its view from a layout resource on the first createView call. It
 * forwards select, deselect and focus to that view as expand, collapse and toggle. Requests made
 * before inflation are kept in pending flags and replayed once in createView. An optional observer
 * hears clicks, selections and deselections, and selecting this node focuses its children.
 */
package com.welsatix.arcmobilecontrol.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.core.Assert;
import com.welsatix.core.Destroyable;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.view.TreeNodeView;
import com.welsatix.view.ViewWithModel;

import java.util.Collections;
import java.util.List;

public class InflatingTreeNode<TView extends View & TreeNodeView<TModel>, TModel>
   implements TreeNode {
   private boolean selected = false;
   /**
    * Pending flags record view actions asked for before the view exists; createView replays and
    * clears them.
    */
   private boolean pendingSelect = false;
   private boolean pendingFocus = false;
   private boolean pendingDeselect;
   private final TModel model;
   private final LayoutInflater inflater;
   private final int layoutResId;
   private TView view;
   private List<TreeNode> children;
   private InflatingTreeNode.Observer<TModel> observer;

   public InflatingTreeNode(final LayoutInflater inflater, final TModel model, final int layoutResId) {
      this(inflater, model, layoutResId, Collections.<TreeNode>emptyList());
   }

   public InflatingTreeNode(final LayoutInflater inflater,
                            final TModel model,
                            final int layoutResId,
                            final List<TreeNode> children) {
      this.inflater = inflater;
      this.model = model;
      this.layoutResId = layoutResId;
      setChildren(children);
   }

   public void setChildren(final List<TreeNode> children) {
      // children must be non-null. The list is wrapped as an unmodifiable view, so later changes
      // to the caller's list still show through getChildren.
      this.children = Collections.unmodifiableList(children);
   }

   public void setObserver(final InflatingTreeNode.Observer<TModel> observer) {
      // Only one observer can be set; a second call fails the assertion.
      Assert.assertNull(this.observer, "Observer already set.");
      this.observer = observer;
   }

   @Override
   public void destroy() {
      // The view is cast to Destroyable, so the inflated root must implement it. Clearing the
      // field makes the next createView inflate a fresh view.
      if (view != null) {
         ((Destroyable) view).destroy();
         view = null;
      }
   }

   @Override
   public List<TreeNode> getChildren() {
      return children;
   }

   @Override
   public TView createView(final ViewGroup parent) {
      if (view == null) {
         // Inflated against parent for layout parameters but not attached to it. Later calls
         // return this cached view and ignore parent.
         view = (TView) inflater.inflate(layoutResId, parent, false);
         ((ViewWithModel<TModel>) view).setModel(getModel());
         // The model is set before onViewInflated, so subclasses can rely on it in that hook.
         onViewInflated(view);
         // Replay order is expand with child focus, then collapse, then toggle. select and
         // deselect clear each other's flag, so at most one of the first two runs.
         if (pendingSelect) {
            view.expand();
            focusChildren();
         }
         if (pendingDeselect) {
            view.collapse();
         }
         if (pendingFocus) {
            view.toggle();
         }
         pendingSelect = false;
         pendingDeselect = false;
         pendingFocus = false;
      }
      return view;
   }

   @Override
   public TModel getModel() {
      return model;
   }

   @Override
   public void notifyClicked() {
      if (observer != null) observer.onClicked(this);
   }

   protected void onViewInflated(final TView view) {
      // Base implementation does nothing.
   }

   protected boolean isInflated() {
      return view != null;
   }

   @Override
   public void select() {
      this.selected = true;
      // When the view exists, it expands at once and each child is focused. Otherwise the expand
      // waits for createView, and any pending deselect is cancelled.
      if (view != null) {
         view.expand();
         focusChildren();
      } else {
         pendingSelect = true;
         pendingDeselect = false;
      }
      // The observer hears the selection whether or not the view exists yet.
      if (observer != null) observer.onSelected(getModel());
   }

   @Override
   public void deselect() {
      this.selected = false;
      if (view != null) {
         view.collapse();
      } else {
         pendingDeselect = true;
         pendingSelect = false;
      }
      if (observer != null) observer.onDeselected(getModel());
   }

   private void focusChildren() {
      for (TreeNode treeNode : getChildren()) {
         treeNode.focus();
      }
   }

   @Override
   public void focus() {
      if (view != null) {
         // Before inflation, repeated calls set the same flag, so they replay as a single toggle.
         view.toggle();
      } else {
         pendingFocus = true;
      }
   }

   protected TView requireView() {
      Assert.assertNotNull(view, "Not inflated.");
      return view;
   }

   @Override
   public void longPress() {
      // Fails the assertion if called before createView.
      requireView().performLongClick();
   }

   protected static String getString(final int id, final Object... args) {
      return ServiceLocator.get(TranslationProvider.class).getString(id, args);
   }

   public interface Observer<TModel> {
      void onClicked(final TreeNode treeNode);
      void onSelected(final TModel model);
      void onDeselected(final TModel model);
   }
}
