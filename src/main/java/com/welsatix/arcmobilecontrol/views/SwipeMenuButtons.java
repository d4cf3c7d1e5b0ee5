/*
 * Holds the row of menu buttons shown beside swiped content. setHeight resizes the inner
 * buttonLayout, which must already be bound by SwipeMenuButtons_ after inflation, or the call
 * fails on null.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SwipeMenuButtons extends RelativeLayout
{
	protected LinearLayout buttonLayout;
	
	public SwipeMenuButtons(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public void setHeight(int height) 
	{
		ViewGroup.LayoutParams params = buttonLayout.getLayoutParams();
		params.height = height;
		buttonLayout.setLayoutParams(params);
	}
}
