package com.welsatix.arcmobilecontrol.views.parameters;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.ChooserView;
import com.welsatix.arcmobilecontrol.views.OptionRadioGroup;
import com.welsatix.arcmobilecontrol.views.ParameterListView;
import com.welsatix.core.parameter.Option;
import com.welsatix.view.SymbolView;

import org.a.a.a.a_2;
import org.a.a.a.b;
import org.a.a.a.c;

/**
 * Injecting subclass. It loads animations and dimensions in the constructor and looks up child
 * views after inflation.
 */
public final class OptionParameterView_ extends OptionParameterView implements a_2, b {

	private boolean viewInjected = false;
	private final c
			injectionHelper = new c();

	public OptionParameterView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResources();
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

	private void initResources() {
		// The previous helper is saved and restored at the end, so the swap covers only these
		// loads.
		c previousHelper = c.a(injectionHelper);
		c.a((b) this);
		expandAnimation = AnimationUtils.loadAnimation(getContext(), 2130968577);
		collapseAnimation = AnimationUtils.loadAnimation(getContext(), 2130968576);
		childCollapseAnimation = AnimationUtils.loadAnimation(getContext(), 2130968576);
		expandAltAnimation = AnimationUtils.loadAnimation(getContext(), 2130968578);
		childExpandAnimation = AnimationUtils.loadAnimation(getContext(), 2130968577);
		Resources resources = getContext().getResources();
		radioIndent = resources.getDimensionPixelSize(2131099810);
		padding = resources.getDimensionPixelSize(2131099685);
		c.a(previousHelper);
	}

	@Override
	public void a(a_2 finder) {
		this.symbolView = (SymbolView) finder.findViewById(R.id.symbolView);
		this.childContainer = (LinearLayout) finder.findViewById(R.id.parameter_item_container);
		this.divider = finder.findViewById(R.id.parameter_divider);
		this.labelView = (TextView)finder.findViewById(R.id.parameter_label_view);
		this.topContainer = (LinearLayout) finder.findViewById(R.id.parameter_top_container);
		this.middleView = finder.findViewById(R.id.parameter_middle);
		this.labelContainer = (LinearLayout) finder.findViewById(R.id.parameter_label_container);
		this.chooserView = (ChooserView) finder.findViewById(R.id.parameter_chooser);
		this.radioGroup = (OptionRadioGroup) finder.findViewById(R.id.parameter_item_radio_group);
		this.parameterListView = (ParameterListView) finder.findViewById(R.id.parameter_item_list_view);
		// Listeners are set up only after all child views have been found.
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
					OptionParameterView_.super.applyOption(option);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}
}
