/*
 * Callbacks that a holder of several swipe menus implements to open or close a given wrapper.
 */
package com.welsatix.arcmobilecontrol.views;

public interface SwipeMenuManager 
{
	public void openMenu(SwipeMenuWrapper menu);
	public void closeMenu(SwipeMenuWrapper menu);
}
