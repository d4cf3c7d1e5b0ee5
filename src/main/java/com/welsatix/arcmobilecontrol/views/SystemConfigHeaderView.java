/*
 * Header row for a SystemConfig in an expandable list. setModel ignores the model and always shows
 * the same fixed string resource as the label.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;

import com.welsatix.core.panelsettings.SystemConfig;

public class SystemConfigHeaderView extends ExpandListHeaderView<SystemConfig> 
{
	public SystemConfigHeaderView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	@Override
	public void setModel(SystemConfig model) 
	{
		setLabelText(2131296454);
	}
}
