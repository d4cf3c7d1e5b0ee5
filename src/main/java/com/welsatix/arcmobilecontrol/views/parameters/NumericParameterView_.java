package com.welsatix.arcmobilecontrol.views.parameters;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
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

import org.a.a.a.a_2;
import org.a.a.a.b;
import org.a.a.a.c;

/**
 * Injecting subclass. It loads animations, dimensions and the inflater in the constructor and
 * looks up child views after inflation.
 */
public final class NumericParameterView_ extends NumericParameterView implements a_2, b {

	private boolean viewInjected = false;
	private final c
			injectionHelper = new c();

	public NumericParameterView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Resources and the inflater are loaded before inflation finishes. rebuildChildren depends
		// on the inflater.
		updateOptions();
	}

	@Override
	public void onFinishInflate() {
		// The flag keeps the view lookup to a single run. View fields stay null until
		// onFinishInflate.
		if (!viewInjected) {
			viewInjected = true;
			injectionHelper.a((a_2) this);
		}
		super.onFinishInflate();
	}

	private void updateOptions() {
		// The previous helper is saved and restored at the end, so the swap covers only these
		// loads.
		c previousHelper = c.a(injectionHelper);
		c.a((b) this);
		childExpandAnimation = AnimationUtils.loadAnimation(getContext(), 2130968577);
		expandAnimation = AnimationUtils.loadAnimation(getContext(), 2130968577);
		childCollapseAnimation = AnimationUtils.loadAnimation(getContext(), 2130968576);
		collapseAnimation = AnimationUtils.loadAnimation(getContext(), 2130968576);
		expandAltAnimation = AnimationUtils.loadAnimation(getContext(), 2130968578);
		Resources resources = this.getContext().getResources();
		padding = resources.getDimensionPixelSize(2131099685);
		radioIndent = resources.getDimensionPixelSize(2131099810);
		// rebuildChildren uses this inflater to create alternative rows.
		inflater = (LayoutInflater)this.getContext().getSystemService("layout_inflater");
		c.a(previousHelper);
	}

	@Override
	public void a(a_2 finder) {
		this.middleView = finder.findViewById(R.id.parameter_middle);
		this.labelContainer = (LinearLayout) finder.findViewById(R.id.parameter_label_container);
		this.childContainer = (LinearLayout) finder.findViewById(R.id.parameter_item_container);
		this.divider = finder.findViewById(R.id.parameter_divider);
		this.chooserView = (ChooserView) finder.findViewById(R.id.parameter_chooser);
		this.symbolView = (SymbolView) finder.findViewById(R.id.symbolView);
		this.topContainer = (LinearLayout) finder.findViewById(R.id.parameter_top_container);
		this.parameterListView = (ParameterListView) finder.findViewById(R.id.parameter_item_list_view);
		this.radioGroup = (OptionRadioGroup) finder.findViewById(R.id.parameter_item_radio_group);
		this.labelView = (TextView)finder.findViewById(R.id.parameter_label_view);
		this.labelView2 = ((BaselineTextView)finder.findViewById(R.id.parameter_label_choice_value));
		this.sliderContainer = ((LinearLayout)finder.findViewById(R.id.parameter_slider_container));
		this.childContainer2 = ((ViewGroup)finder.findViewById(R.id.parameter_item_container_first));
		this.slider = ((Slider)finder.findViewById(R.id.parameter_slider));
		this.unitView = ((ParameterUnitView)finder.findViewById(R.id.parameter_unit));
		this.valueView = ((BaselineTextView)finder.findViewById(R.id.parameter_label_value));
		// setupListeners uses slider and unitView, so it must run after these lookups.
		setupListeners();
		setupListeners();
	}

	@Override
	public void applyOption(final Option option) {
		// The base applyOption runs through this wrapper. Any Throwable it raises goes to the
		// default uncaught-exception handler instead of to the caller.
		org.a.a.a_2.a(new org.a.a.c("", 0, "") {
			@Override
			public void a() {
				try {
					NumericParameterView_.super.applyOption(option);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}
}
