/*
 * Displays one numeric parameter as a formatted value, a unit and a slider, with one row below for
 * each alternative parameter. updateViews reads everything from the model. For a licensed
 * parameter it formats the value, builds the alternative rows on the first call only, and sets the
 * slider's range, value and bounds; otherwise it hides the slider. Slider changes flow back to the
 * model through a listener. While an overlay launched from the slider is shown, overlayShown keeps
 * the expansion area invisible.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.fragments.SliderOverlayFragment;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.ParameterUnitView;
import com.welsatix.arcmobilecontrol.views.Slider;
import com.welsatix.core.Increment;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.view.BaselineTextView;
import com.welsatix.view.SymbolView;
import com.welsatix.view.ViewHelper;

import java.math.BigDecimal;
import java.util.List;

public class NumericParameterView extends AbstractParameterView<NumericParameter> {

    /**
     * Set by the overlay's animation listener once the overlay is on screen, and cleared when it
     * closes; updateExpansionFromModel reads it.
     */
    boolean overlayShown = false;
    /**
     * Selects the text styles and heights used in updateValueViews. Only applyHighlightedStyle
     * sets it, and nothing in this class resets it.
     */
    private boolean highlighted = false;
	
	protected LayoutInflater inflater;
	protected ParameterUnitView unitView;
	protected BaselineTextView labelView2;
	protected BaselineTextView valueView;
	protected Slider slider;
	protected LinearLayout sliderContainer;
	protected ViewGroup childContainer2;

    /**
     * Non-null only while an overlay is attached; the slider listener's drag callbacks check it
     * for null.
     */
    SliderOverlayFragment overlayFragment;

    /**
     * Slider value handed to a new overlay. updateSlider seeds it from the first model value, and
     * it is replaced by the slider value whenever an overlay closes.
     */
    BigDecimal lastValue = null;

	public NumericParameterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setShowSpacing(false);
	}

    private boolean childrenBuilt = false;
	
	@Override
	protected void setupListeners() {
		slider.setOnValueChangedListener(new NumericParameterView$SeekBarValueChangedListener(this));
		unitView.setMargins(2131361826, 2131361825);
		unitView.setSeparatorColor(getResources().getColor(2131034178));
	}

    /**
     * Throws a RuntimeException if the Context is not a FragmentHost, and the slider must already
     * be bound.
     */
    public void enableSliderOverlay() {
        slider.setOverlayLauncher(new NumericParameterView$SliderOverlayLauncher(this, getFragmentHost()));
    }

    /**
     * Sets highlighted first, so later updateViews calls pick the highlighted style pair. The left
     * margin goes to the symbol when visible is true and to the label otherwise.
     */
    public void applyHighlightedStyle() {

        highlighted = true;

        Resources resources = getResources();

        labelView.setTextColor(resources.getColor(2131034177));
        symbolView.setTextColor(resources.getColor(2131034174));

        int normalMargin = resources.getDimensionPixelSize(2131099852);

        if (visible) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) symbolView.getLayoutParams();
            params.leftMargin = normalMargin;
            symbolView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelView.getLayoutParams();
            params.leftMargin = normalMargin;
            labelView.setLayoutParams(params);
        }

        ViewGroup.LayoutParams params = labelContainer.getLayoutParams();

        // MATCH_PARENT and WRAP_CONTENT are negative constants, so only an explicit pixel width is
        // widened to leave room for the added margin.
        if (params.width >= 0) {
            params.width += normalMargin;
        }

        labelContainer.setLayoutParams(params);

        LinearLayout.LayoutParams sliderParams = (LinearLayout.LayoutParams) sliderContainer.getLayoutParams();
        sliderParams.rightMargin = resources.getDimensionPixelSize(2131099792);
        sliderContainer.setLayoutParams(sliderParams);
    }

    /**
     * Stores an overlay created elsewhere so the drag callbacks can reach it, then re-evaluates
     * the expansion.
     */
    public void setSliderOverlay(SliderOverlayFragment overlayFragment) {
        this.overlayFragment = overlayFragment;
        updateExpansionFromModel();
    }

    public void setOriginalValue(BigDecimal originalValue) {
        if (originalValue != null) {
            slider.setOriginalValue(originalValue);
        }
    }

    private FragmentHost getFragmentHost() {
        try {
            return (FragmentHost) getContext();
        } catch (ClassCastException e) {
            throw new RuntimeException("Context must implement FragmentHost", e);
        }
    }

    /**
     * An unlicensed parameter skips all model reads and only hides the slider. The expansion is
     * refreshed in both cases.
     */
    @Override
    protected void updateViews() {

		super.updateViews();

        boolean isLicensed = model.isLicensed();

        if (isLicensed) {

            BigDecimal value = model.getMinimum();
            String unit = model.getHelpText();
            BigDecimal max1 = model.getMaximum();
            BigDecimal max2 = model.getThirdMaximum();
            BigDecimal min1 = model.getMaximumMinimum();
            BigDecimal min2 = model.getThirdMinimum();
            Increment<BigDecimal> increment = ((NumericParameter) model).getIncrement();
            List<NumericParameter> alternatives = ((NumericParameter) model).getNumericParameters();

            updateValueViews(value, unit, increment);
            ensureChildren(alternatives);
            updateSlider(value, max1, max2, min1, min2, increment);

            setReadOnly(model.isReadOnly());
        }

        setValueVisible(isLicensed);
        updateExpansionFromModel();
	}

    private void setReadOnly(boolean readOnly) {
        boolean enabled = !readOnly;
        slider.setEnabled(enabled);
        setAlpha(enabled ? 1f: 0.5f);
    }

    private void setValueVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        sliderContainer.setVisibility(visibility);
        slider.setVisibility(visibility);
    }

    @Override
    protected void updateExpansionFromModel() {
		// INVISIBLE keeps the expansion's layout space while the overlay is drawn over this view;
		// in every other case the superclass decides from the model.
		if (getVisibility() == View.VISIBLE && overlayShown) {
            setExpansionVisibility(View.INVISIBLE);
		} else {
			super.updateExpansionFromModel();
		}
	}

    private void updateValueViews(BigDecimal value, String unit, Increment<BigDecimal> increment) {

		// Text view for value
		String valueText = formatValue(value, increment);
        
        // Highlighted and normal layouts use different style pairs. The larger style chosen here
        // also decides the value height in applyFontSizes.
        int larger, smaller;
        if (highlighted) { larger = 2131361829; smaller = 2131361827; }
        else { larger = 2131361830; smaller = 2131361828; }
           
        ViewHelper.setTwoPartText(getContext(), valueView, valueText, larger, smaller);
        // The length of the unit string picks the style whose id then decides labelView2's height.
        applyFontSizes(larger, pickSizeStyle(unit, false));
        
        // Text view for unit
        unitView.setUnit(unit);
	}


    private void ensureChildren(List<NumericParameter> list) {

        // Later calls with a different list change nothing, so the rows keep the size of the first
        // list.
        if (!childrenBuilt) {

            rebuildChildren(list);
            childrenBuilt = true;

        }
    }

    @Override
    protected void onAlternativeChanged(int index, NumericParameter alternative) {

        // index must point to a row built by rebuildChildren, because getChildAt returns null past
        // the last row. Inactive alternatives are hidden with GONE and are not rebound.
        View child = childContainer2.getChildAt(index);

        if (alternative.isActive()) {
            bindChildView(alternative, child);
            child.setVisibility(View.VISIBLE);
        } else {
            child.setVisibility(View.GONE);
        }
    }

    private void bindChildView(NumericParameter item, View row) {

    	BaselineTextView valueView = (BaselineTextView) row.findViewById(R.id.parameterChoiceText);
    	BaselineTextView labelView = (BaselineTextView) row.findViewById(R.id.parameterChoiceLabel);
        SymbolView symbolView = (SymbolView) row.findViewById(2131165201);
        // Formatted the same way as the main value, but using the alternative's own increment.
        BigDecimal value = item.getMinimum();

        // Text view for value
        String valueText = formatValue(value, item.getIncrement());

        // Text view for label
        String labelText = item.getHelpText();
        int labelStyle = pickSizeStyle(labelText, true);
        
        // Heights
        valueView.setHeightForFontSize(getResources().getDimension(2131099802) * 1.05f);
        labelView.setHeightForFontSize(getResources().getDimension(2131099808) * 1.15f);

        ViewHelper.setTwoPartText(getContext(), valueView, valueText, 2131361823, 2131361822);
        ViewHelper.setStyledText(getContext(), labelView, labelText, labelStyle);
        symbolView.setSymbol(item.getSymbol());
    }

    private void rebuildChildren(List<NumericParameter> alternatives) {

        childContainer2.removeAllViews();

        for (int i=0; i<alternatives.size(); i++) {
    		// Passing the container as root attaches each inflated row. The container ends with
    		// one child per alternative, matching the indexes that onAlternativeChanged uses.
    		inflater.inflate(2130903040, childContainer2);
    	}

        for (int i=0; i<alternatives.size(); i++) {
            onAlternativeChanged(i, alternatives.get(i));
        }
    }

    private String formatValue(BigDecimal value, Increment<BigDecimal> increment) {
        // increment.indexOf(value) supplies the number of decimal places, and ROUND_DOWN truncates
        // toward zero. With 1 place, 12.37 becomes "12.3" and -0.75 becomes "-0.7".
        return value.setScale(increment.indexOf(value), BigDecimal.ROUND_DOWN).toString();
    }

    private int pickSizeStyle(String text, boolean hasChoiceLayout) {

        // Any text longer than one character counts as long, and null text throws. For example,
        // "mm" in a choice row gives the first style, and "V" outside one gives the last.
        boolean longText = text.length() > 1;

        return longText && hasChoiceLayout ? 2131361821 :
                hasChoiceLayout ? 2131361820 :
                        longText ? 2131361826 :
                                2131361825;
    }

    private void applyFontSizes(int larger, int smaller) {
        // Heights are picked by comparing style ids. The long-unit style gets 1.15 times one
        // dimension and any other style gets 1.05 times another; the highlighted value style gets
        // its own height.
        labelView2.setHeightForFontSize(smaller == 2131361826
                ? 1.15f * getResources().getDimension(2131099809)
                : 1.05f * getResources().getDimension(2131099808));
        valueView.setHeightForFontSize(larger == 2131361829
                ? getResources().getDimension(2131099805) :
                getResources().getDimension(2131099806));
    }

    private void updateSlider(BigDecimal value, BigDecimal max1, BigDecimal max2, BigDecimal min1, BigDecimal min2, Increment<BigDecimal> increment) {
        // The range is applied before the value. A null bound leaves the slider's earlier min or
        // max untouched.
        slider.setRange(max1, max2, increment);
        slider.setValue(value);
        if (min1 != null) {
            slider.setMinValue(min1);
        }
        if (min2 != null) {
            slider.setMaxValue(min2);
        }

        // Only the first update seeds lastValue; after that, only the overlay close handler
        // changes it.
        if (lastValue == null) {
            lastValue = value;
        }
    }
}
