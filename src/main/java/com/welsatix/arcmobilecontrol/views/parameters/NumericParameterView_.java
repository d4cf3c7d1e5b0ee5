/*
 * Generated subclass that connects NumericParameterView to its layout. The constructor loads
 * animations, dimensions and a LayoutInflater. The first onFinishInflate looks up each child view
 * into the superclass fields and then installs listeners. applyOption is moved onto a background
 * thread.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.ChooserView;
import com.welsatix.arcmobilecontrol.views.OptionRadioGroup;
import com.welsatix.arcmobilecontrol.views.ParameterListView;
import com.welsatix.arcmobilecontrol.views.ParameterUnitView;
import com.welsatix.arcmobilecontrol.views.Slider;
import com.welsatix.core.parameter.Option;
import com.welsatix.view.BaselineTextView;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NumericParameterView_ extends NumericParameterView implements HasViews, OnViewChangedListener {

	/**
	 * Makes sure views are looked up only once, even if onFinishInflate runs again.
	 */
	private boolean viewInjected = false;
	private final OnViewChangedNotifier
			injectionHelper = new OnViewChangedNotifier();

	public NumericParameterView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateOptions();
	}

	/**
	 * Fields are bound before super.onFinishInflate, so superclass code that runs there can
	 * already use them.
	 */
	@Override
	public void onFinishInflate() {
		if (!viewInjected) {
			viewInjected = true;
			injectionHelper.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void updateOptions() {
		// The static notifier is swapped to this instance's helper only while registering, so the
		// registration lands on this view's helper. The previously installed notifier is put back
		// at the end.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Each field gets its own Animation instance, even where two fields load the same
		// resource.
		childExpandAnimation = AnimationUtils.loadAnimation(getContext(), 2130968577);
		expandAnimation = AnimationUtils.loadAnimation(getContext(), 2130968577);
		childCollapseAnimation = AnimationUtils.loadAnimation(getContext(), 2130968576);
		collapseAnimation = AnimationUtils.loadAnimation(getContext(), 2130968576);
		expandAltAnimation = AnimationUtils.loadAnimation(getContext(), 2130968578);
		Resources resources = this.getContext().getResources();
		padding = resources.getDimensionPixelSize(2131099685);
		radioIndent = resources.getDimensionPixelSize(2131099810);
		// Fetched by its service name string; rebuildChildren uses it to inflate the alternative
		// rows.
		inflater = (LayoutInflater)this.getContext().getSystemService("layout_inflater");
		OnViewChangedNotifier.replaceNotifier(previousHelper);
	}

	/**
	 * Reached through the notifier from onFinishInflate. Each field is found by id, so an id
	 * missing from the inflated layout leaves that field null.
	 */
	@Override
	public void onViewChanged(HasViews finder) {
		this.middleView = finder.internalFindViewById(R.id.parameter_middle);
		this.labelContainer = (LinearLayout) finder.internalFindViewById(R.id.parameter_label_container);
		this.childContainer = (LinearLayout) finder.internalFindViewById(R.id.parameter_item_container);
		this.divider = finder.internalFindViewById(R.id.parameter_divider);
		this.chooserView = (ChooserView) finder.internalFindViewById(R.id.parameter_chooser);
		this.symbolView = (SymbolView) finder.internalFindViewById(R.id.symbolView);
		this.topContainer = (LinearLayout) finder.internalFindViewById(R.id.parameter_top_container);
		this.parameterListView = (ParameterListView) finder.internalFindViewById(R.id.parameter_item_list_view);
		this.radioGroup = (OptionRadioGroup) finder.internalFindViewById(R.id.parameter_item_radio_group);
		this.labelView = (TextView)finder.internalFindViewById(R.id.parameter_label_view);
		this.labelView2 = ((BaselineTextView)finder.internalFindViewById(R.id.parameter_label_choice_value));
		this.sliderContainer = ((LinearLayout)finder.internalFindViewById(R.id.parameter_slider_container));
		this.childContainer2 = ((ViewGroup)finder.internalFindViewById(R.id.parameter_item_container_first));
		this.slider = ((Slider)finder.internalFindViewById(R.id.parameter_slider));
		this.unitView = ((ParameterUnitView)finder.internalFindViewById(R.id.parameter_unit));
		this.valueView = ((BaselineTextView)finder.internalFindViewById(R.id.parameter_label_value));
		setupListeners();
		setupListeners();
	}

	@Override
	public void applyOption(final Option option) {
		// Returns before the option is applied, because the superclass applyOption runs on a
		// BackgroundExecutor thread. Any Throwable is handed to the default uncaught-exception
		// handler instead of propagating.
		org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					NumericParameterView_.super.applyOption(option);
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
