/*
 * Completes SystemConfigHeaderWrapper. The constructors load the dimension and system-service
 * fields, and the first onFinishInflate binds the pager and runs initContent, so everything
 * initContent reads is set before it runs. The three button-state methods are routed to the main
 * thread: a call made there runs at once, and a call from another thread is posted to the main
 * looper and runs later. internalFindViewById lets the notifier look up children with
 * findViewById.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.welsatix.arcmobilecontrol.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SystemConfigHeaderWrapper_ extends SystemConfigHeaderWrapper implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public SystemConfigHeaderWrapper_(Context context) {
		super(context);
		alreadyInflated_ = false;
		injectDependencies();
	}

	public SystemConfigHeaderWrapper_(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		alreadyInflated_ = false;
		injectDependencies();
	}

	public SystemConfigHeaderWrapper_(Context context, AttributeSet attributeset, int i) {
		super(context, attributeset, i);
		alreadyInflated_ = false;
		injectDependencies();
	}

	private void injectDependencies() {
		// Registration targets this object's notifier, and the previous notifier is restored at
		// the end of the method.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		Resources resources = getContext().getResources();
		// Dimension resources are converted to whole pixels for the padding, margin, spacing and
		// height fields.
		buttonPadding = resources.getDimensionPixelSize(2131099845);
		tabletPageMargin = resources.getDimensionPixelSize(2131099773);
		buttonSpacing = resources.getDimensionPixelSize(2131099842);
		expandedHeight = resources.getDimensionPixelSize(2131099742);
		collapsedHeight = resources.getDimensionPixelSize(2131099744);
		// These service names are the values of Context.LAYOUT_INFLATER_SERVICE and
		// Context.WINDOW_SERVICE.
		inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
		windowManager = (WindowManager) getContext().getSystemService("window");
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public void onViewChanged(HasViews hasViews) {
		// The pager must be bound before initContent, which sets its adapter and page listener.
		pager = (ViewPager) hasViews.internalFindViewById(R.id.pager);
		initContent();
	}

	public void onFinishInflate() {
		// The first onFinishInflate only, so initContent never inflates the pages twice.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void resetButton(final SwipeMenuButton swipemenubutton) {
		// performAction may call back from any thread, and Android views may only be changed on
		// the main thread. Off that thread the work is posted, so the button has not changed yet
		// when this call returns.
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			mainHandler.post(new Runnable() {
				public void run() {
					// The qualified super call reaches the inherited implementation from inside
					// the Runnable; a plain call would re-enter this override.
					SystemConfigHeaderWrapper_.super.resetButton(swipemenubutton);
				}
			});
		} else {
			SystemConfigHeaderWrapper_.super.resetButton(swipemenubutton);
		}
	}

	@Override
	public void collapseButton(final SwipeMenuButton swipemenubutton) {
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			mainHandler.post(new Runnable() {
				public void run() {
					// Same main-thread routing as resetButton, ending in showSymbol on the button.
					SystemConfigHeaderWrapper_.super.collapseButton(swipemenubutton);
				}
			});
		} else {
			SystemConfigHeaderWrapper_.super.collapseButton(swipemenubutton);
		}
	}

	@Override
	public void expandButton(final SwipeMenuButton swipemenubutton) {
		if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
			mainHandler.post(new Runnable() {
				public void run() {
					// Same routing, ending in showSpinner on the button.
					SystemConfigHeaderWrapper_.super.expandButton(swipemenubutton);
				}
			});
		} else {
			SystemConfigHeaderWrapper_.super.expandButton(swipemenubutton);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}
}
