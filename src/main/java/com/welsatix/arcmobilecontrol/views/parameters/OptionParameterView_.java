/*
 * Generated subclass of OptionParameterView. It loads animations and dimensions in the constructor
 * and, on the first onFinishInflate, binds the base class's view fields and calls setupListeners.
 * applyOption is moved onto a background thread.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.ChooserView;
import com.welsatix.arcmobilecontrol.views.OptionRadioGroup;
import com.welsatix.arcmobilecontrol.views.ParameterListView;
import com.welsatix.core.parameter.Option;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OptionParameterView_ extends OptionParameterView implements HasViews, OnViewChangedListener {

	/**
	 * One-way flag, so a repeated onFinishInflate does not bind views or install listeners a
	 * second time.
	 */
	private boolean viewInjected = false;
	private final OnViewChangedNotifier
			injectionHelper = new OnViewChangedNotifier();

	public OptionParameterView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResources();
	}

	@Override
	public void onFinishInflate() {
		if (!viewInjected) {
			viewInjected = true;
			// Injection runs before super.onFinishInflate, so the superclass sees fields that are
			// already bound.
			injectionHelper.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void initResources() {
		// Installs this instance's notifier for the moment, so that registerOnViewChangedListener
		// targets it, and restores the previous one at the end.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Uses the same animation and dimension resources as the numeric view, without a
		// LayoutInflater.
		expandAnimation = AnimationUtils.loadAnimation(getContext(), 2130968577);
		collapseAnimation = AnimationUtils.loadAnimation(getContext(), 2130968576);
		childCollapseAnimation = AnimationUtils.loadAnimation(getContext(), 2130968576);
		expandAltAnimation = AnimationUtils.loadAnimation(getContext(), 2130968578);
		childExpandAnimation = AnimationUtils.loadAnimation(getContext(), 2130968577);
		Resources resources = getContext().getResources();
		radioIndent = resources.getDimensionPixelSize(2131099810);
		padding = resources.getDimensionPixelSize(2131099685);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		this.symbolView = (SymbolView) finder.internalFindViewById(R.id.symbolView);
		this.childContainer = (LinearLayout) finder.internalFindViewById(R.id.parameter_item_container);
		this.divider = finder.internalFindViewById(R.id.parameter_divider);
		this.labelView = (TextView)finder.internalFindViewById(R.id.parameter_label_view);
		this.topContainer = (LinearLayout) finder.internalFindViewById(R.id.parameter_top_container);
		this.middleView = finder.internalFindViewById(R.id.parameter_middle);
		this.labelContainer = (LinearLayout) finder.internalFindViewById(R.id.parameter_label_container);
		this.chooserView = (ChooserView) finder.internalFindViewById(R.id.parameter_chooser);
		this.radioGroup = (OptionRadioGroup) finder.internalFindViewById(R.id.parameter_item_radio_group);
		this.parameterListView = (ParameterListView) finder.internalFindViewById(R.id.parameter_item_list_view);
		setupListeners();
	}

	@Override
	public void applyOption(final Option option) {
		// Returns at once. The superclass applyOption runs later on a background thread, and
		// failures go to the default uncaught-exception handler.
		org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					OptionParameterView_.super.applyOption(option);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}
}
