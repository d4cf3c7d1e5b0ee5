/*
 * Swipe menu wrapper around a SystemConfigHeaderView, with every constructor passing the same
 * fixed content layout id. Both heights come from fields that stay zero until a subclass fills
 * them.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;

import com.welsatix.core.panelsettings.SystemConfig;

public class SystemConfigHeaderWrapper extends SwipeMenuWrapper<SystemConfigHeaderView, SystemConfig> 
{
	// Injected values.
	protected int expandedHeight;
	protected int collapsedHeight;
	
	@Override
	protected int getCollapsedHeight() { return collapsedHeight; }
	@Override
	protected int getExpandedHeight() { return expandedHeight; }
	
	public SystemConfigHeaderWrapper(Context context) 
	{
		super(context, 2130903108);
	}

	public SystemConfigHeaderWrapper(Context context, AttributeSet attrs) 
	{
		super(context, attrs, 2130903108);
	}

	public SystemConfigHeaderWrapper(Context context, AttributeSet attrs,
			int defStyle) 
	{
		super(context, attrs, defStyle, 2130903108);
	}
}
