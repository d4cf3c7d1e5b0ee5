/*
 * Tree node that shows the loading-bar layout, with a placeholder Object as its model.
 */
package com.welsatix.arcmobilecontrol.models;

import android.view.LayoutInflater;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.LoadingBarView;

public class LoadingBarTreeNode
   extends InflatingTreeNode<LoadingBarView, Object> {

   public LoadingBarTreeNode(final LayoutInflater inflater) {
      super(inflater, new Object(), R.layout.tree_item_loadingbar_view);
   }

   /**
    * As a result, destroy leaves the view cached, and later createView calls return the same view.
    */
   @Override
   public void destroy() {
      // Intentionally skips the base implementation.
   }
}
