/*
 * Wraps a tree node view in a two-page ViewPager. Page 0 holds the content inflated from the
 * layout id, and page 1 holds a SwipeMenuButtons row. A subclass sets the injected fields and
 * pager, then calls initContent, which inflates both pages, makes a long press open the menu and
 * reports arrival on the menu page to the Observer. TreeNodeView calls pass through to the
 * content, while expand and collapse also resize the pager. setButtons fills the menu and sets a
 * negative page margin so the menu slides in only by the buttons' width.
 */
package com.welsatix.arcmobilecontrol.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.arcmobilecontrol.adapters.SwipeMenuPagerAdapter;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.view.TreeNodeView;

import java.util.List;

public abstract class SwipeMenuWrapper<TView extends TreeNodeView<TModel>, TModel> 
	extends LinearLayout implements TreeNodeView<TModel> 
{
	// Dependencies
	
	private TranslationProvider translationProvider;
	protected LayoutInflater inflater;
	protected ViewPager pager;
	protected int tabletPageMargin, buttonSpacing, buttonPadding;
	protected WindowManager windowManager;
	
	// State
	
	private final int layoutResId;
	private View contentView;
	private TView content;
	private SwipeMenuButtons buttons;
	/**
	 * Set on touch-down while the menu page shows and cleared by a long press. A plain tap on the
	 * content therefore closes the menu, but the finger lift that ends the opening long press does
	 * not.
	 */
	boolean pendingPageSwitch = false;
	Observer observer;
	
	// View lifecycle
	public SwipeMenuWrapper(Context context, int layout) 
	{
		super(context);
		layoutResId = layout;
	}
	
	public SwipeMenuWrapper(Context context, AttributeSet attrs, int layout) 
	{
		super(context, attrs);
		layoutResId = layout;
	}

	public SwipeMenuWrapper(Context context, AttributeSet attrs, int defStyle, int layout) 
	{
		super(context, attrs, defStyle);
		layoutResId = layout;
	}

	/**
	 * Must run after inflater, pager and the dimension fields are set, and before
	 * setOnTouchListener, setButtons or any TreeNodeView call, because those use contentView,
	 * content or buttons.
	 */
	@SuppressLint("InflateParams")
	protected void initContent()
	{
		translationProvider = ServiceLocator.get(TranslationProvider.class);
		
		contentView = inflater.inflate(layoutResId, null);
		// The root view of the content layout must implement the content view type.
		content = (TView)contentView;
		buttons = (SwipeMenuButtons)inflater.inflate(2130903106, null);
		
		// Start the buttons at the smaller of the two heights.
        buttons.setHeight(Math.min(getCollapsedHeight(), getExpandedHeight()));
                
		pager.setAdapter(new SwipeMenuPagerAdapter(contentView, buttons));
		
		setOnLongClickListener(new OnLongClickListener() 
		{
			@Override
			public boolean onLongClick(View v) 
			{
				pendingPageSwitch = false;
				pager.setCurrentItem(1);
				return true;
			}});
		
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
		{	
			@Override public void onPageSelected(int index) 
			{ 
				// Only arrival on page 1, the menu, is reported; returning to page 0 notifies
				// nothing.
				if (index == 1)
					if (observer != null)
						observer.onMenuOpened(SwipeMenuWrapper.this);
			}
			@Override public void onPageScrolled(int index, float offset, int px) {}
			@Override public void onPageScrollStateChanged(int state) {}
		});
		
		// The hook runs last, so subclasses see both pages and all listeners already wired.
		onContentReady(content);
	}
	
	/**
	 * Both heights are pixel values for the pager; the button row starts at the smaller of the
	 * two.
	 */
	protected abstract int getCollapsedHeight();
	protected abstract int getExpandedHeight();
	
	protected void onContentReady(TView content) { }
	
	// TreeNodeView.
	
	@Override
	public void expand() 
	{
		content.expand();
		setViewHeight(pager, getExpandedHeight());
	}

	@Override
	public void collapse() 
	{
		content.collapse();
		setViewHeight(pager, getCollapsedHeight());
	}
	
	@Override
	public void toggle() 
	{
		
	}

	private void setViewHeight(View v, int height) 
	{
		ViewGroup.LayoutParams params = v.getLayoutParams();
		params.height = height;
		v.setLayoutParams(params);
	}
	
	@Override
	public void setModel(TModel model) 
	{
		content.setModel(model);
	}
	
	@Override
	public void refresh() 
	{
		content.refresh();
	}

	@Override
	public void destroy() 
	{
		content.destroy();
	}

	// View setup and data
	
	@Override
	public void setOnTouchListener(OnTouchListener l) 
	{
		super.setOnTouchListener(l);
		// The given listener also receives content touches, but only while page 0 shows; on the
		// menu page the touch is consumed. Each call replaces the content's previous touch
		// listener.
		contentView.setOnTouchListener(new OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction()) 
				{
				case MotionEvent.ACTION_DOWN:
					// Records whether the gesture began with the menu open. For example, a down on
					// page 1 sets true, and the matching up calls showContentPage.
					pendingPageSwitch = (pager.getCurrentItem() == 1);
					break;
				case MotionEvent.ACTION_UP:
					if (pendingPageSwitch)
						showContentPage();
	            	// Cleared on every up, so the next gesture starts fresh.
	            	pendingPageSwitch = false;
					break;
				}
				
				// The outer listener sees the touch as coming from this wrapper.
				if (pager.getCurrentItem() == 0) 
					return l.onTouch(SwipeMenuWrapper.this, event);
				else
					return true;
			}
		});
	}
	
	@Override
	public void setPressed(boolean pressed)
	{
	    // Pressed state goes to the content only, so the menu buttons do not highlight along with
	    // the row.
	    contentView.setPressed(pressed);
	}
	
	/**
	 * Appends one button per definition, so a second call adds to the buttons already there. Each
	 * button is tagged with its definition for setButtonEnabled. A click calls performAction with
	 * a callback bound to that button.
	 */
	public void setButtons(List<ButtonDefinition> buttonDefinitions)
	{
		final ViewGroup buttonContainer = getButtonContainer();
		
		for (final ButtonDefinition def : buttonDefinitions) 
		{
			final SwipeMenuButton button = (SwipeMenuButton)inflater.inflate(2130903105, buttonContainer, false);

			final ActionCallback callback = new ActionCallback(button);
			
			button.setTag(def);
			button.setText(getButtonText(def));
			button.setBackgroundResource(def.getBackgroundResId());
			button.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{	
					def.performAction(callback);
				}
			});
			
			buttonContainer.addView(button);
		}
		
		// The menu width is the measured button container plus padding and spacing.
        
		ViewGroup.LayoutParams params = buttonContainer.getLayoutParams();
        buttonContainer.measure(params.width, params.height);
        int menuWidth = buttonContainer.getMeasuredWidth();
		// Worked example: a 240px-wide container with 16px padding and 8px spacing gives
		// menuMargin 264.
		int menuMargin = menuWidth + buttonPadding + buttonSpacing;
		
		setSwipeMenuButtonsWidth(menuMargin);
	}
	
	private ViewGroup getButtonContainer()
	{
		return (ViewGroup)buttons.findViewById(R.id.buttonGroup);
	}

    public void setButtonEnabled(ButtonDefinition def, boolean enabled) 
    {
    	final ViewGroup buttonContainer = getButtonContainer();
    	int childCount = buttonContainer.getChildCount();
    	for (int i = 0; i < childCount; i++) 
    	{
    		final View v = buttonContainer.getChildAt(i);
    		// Matches by identity against the tag set in setButtons, so the same definition object
    		// must be passed. Only the first match changes; an unknown definition changes nothing.
    		if (v.getTag() == def) 
    		{
    			v.setEnabled(enabled);
    			break;
    		}
    	}
    }
	
	public void showContentPage()
	{
		pager.setCurrentItem(0);
	}
	
	public void setObserver(Observer observer) 
	{
		this.observer = observer;
	}

	// Action buttons.

	// Replaces the first whitespace in the button text with a line break.
	private String getButtonText(ButtonDefinition def) 
	{
		// For example, "Delete all" becomes "Delete\nall"; text with no whitespace is unchanged.
		return translationProvider.getString(def.getTextResId()).replaceFirst("\\s", "\n");
	}

	private void setSwipeMenuButtonsWidth(int menuMargin) 
	{
		final Point screenSize = new Point();
		windowManager.getDefaultDisplay().getSize(screenSize);
		
	    float density = getContext().getResources().getDisplayMetrics().density;
	    float dpWidth = getContext().getResources().getDisplayMetrics().widthPixels / density;

		// Screens at least 1000dp wide get an extra page margin.
		boolean useCustomSpacing = (dpWidth >= 1000);
		int pageMargin = useCustomSpacing ? tabletPageMargin : 0;
		
		// ViewPager moves by its width plus the page margin per page, so a negative margin pulls
		// the menu over the content. With a pager as wide as a 1080px screen, no tablet margin and
		// menuMargin 264, the margin is -816 and opening the menu slides the content by 264px.
		pager.setPageMargin(pageMargin + (menuMargin - screenSize.x));
	}
	
	protected void expandButton(SwipeMenuButton button)
	{
		button.showSpinner();
	}
	
	protected void resetButton(SwipeMenuButton button)
	{
		// Reset also returns to the content page before restoring the text.
		showContentPage();
		button.showText();
	}
	
	protected void collapseButton(SwipeMenuButton button)
	{
		button.showSymbol();
	}

	/**
	 * A definition's action drives its button through the callback: expand shows the spinner,
	 * collapse shows the symbol, and reset closes the menu and shows the text again.
	 */
	public static interface ButtonDefinition 
	{
		public int getTextResId();
		public int getBackgroundResId();
		public void performAction(ActionCallback callback);

		public static interface ActionCallback 
		{
			public void expand();
			public void collapse();
			public void reset();
		}
	}
	
	public static interface Observer
	{
		public void onMenuOpened(SwipeMenuWrapper menu);
	}
	
	/**
	 * Binds one button and forwards to the overridable button methods, so a subclass can change
	 * how, or on which thread, they run.
	 */
	private class ActionCallback implements ButtonDefinition.ActionCallback
	{
		private final SwipeMenuButton button;

		public ActionCallback(SwipeMenuButton button) 
		{
			this.button = button;
		}
		
		@Override
		public void expand() 
		{
			expandButton(button);
		}

		@Override
		public void collapse() 
		{
			collapseButton(button);
		}

		@Override
		public void reset() 
		{
			resetButton(button);
		}
	}
}
