/*
 * Displays one numeric weld-data parameter as a row of name, optional symbol, value and unit, and
 * keeps the row in step with its model through an observer. The style setters store ids and flags
 * and then call update. Update does nothing until setModel attaches a model; after that, each
 * style change redraws the name, symbol, unit, visibility and value. Model notifications go
 * through refresh, which redraws only visibility and value. setModel may be called once per
 * instance, and destroy detaches the observer, so destroy needs a model to have been set first.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.core.Assert;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.welddata.ParameterNameWeldData;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.view.BaselineTextView;
import com.welsatix.view.SymbolView;
import com.welsatix.view.ViewHelper;
import com.welsatix.view.ViewWithModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import com.welsatix.core.parameter.Parameter$Observer;

/**
 * Parameter view in the weld data view, showing a single parameter value.
 */
public class WeldDataParameterView extends RelativeLayout
        implements ViewWithModel<NumericParameter> {

    /**
     * Looked up once when the view is constructed. updateName uses it to turn the model's label
     * key into display text.
     */
    private final TranslationProvider translations =
            ServiceLocator.get(TranslationProvider.class);

    protected View rowView;
    protected TextView nameText;
    protected SymbolView symbolView;
    protected BaselineTextView valueText;
    protected View valueContainer;
    protected ParameterUnitView unitView;
    protected BaselineTextView unitText;

    private int styleId;
    private int alignId;
    private boolean isLarge;
    /**
     * Visibility requested by the caller. updateVisibility combines it with the model's active
     * state, so a row hidden here stays GONE even while its parameter is active.
     */
    private boolean visible = true;

    private NumericParameter model;
    /**
     * Kept in a field so that setModel and destroy pass the same instance to addObserver and
     * removeObserver.
     */
    private Parameter$Observer observer = new Parameter$Observer() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public WeldDataParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter below calls update, which does nothing while no model is set, so at this point
     * only the stored ids, the isLarge flag and the child view colours and margins take effect.
     */
    protected void applyDefaultStyle() {
        setUnitStyle(2131361846, 2131361842);
        setTextColor(getResources().getColor(2131034214));
        setStyle(2131361847, 2131361839);
    }

    /**
     * The value text height is 1.05 times one of two dimension resources, chosen by the size id;
     * for example, a 40 px dimension gives a 42 px height. Both ids are kept for
     * ViewHelper.setTwoPartText in updateValue.
     */
    public void setStyle(int size, int typeface) {
        if (size == 2131361849) {
            float textHeight = getResources().getDimension(2131099878);
            valueText.setHeightForFontSize(1.05f * textHeight);
        } else {
            float textHeight = getResources().getDimension(2131099877);
            valueText.setHeightForFontSize(1.05f * textHeight);
        }

        this.styleId = size;
        this.alignId = typeface;

        update();
    }

    public void setUnitStyle(int size, int typeface) {
        unitView.setMargins(size, typeface);
        // isLarge depends only on the second argument. It must be set before update runs, because
        // updateUnit reads it to choose the unit text height.
        isLarge = typeface == 2131361845;
        update();
    }

    public void setTextColor(int color) {
        // symbolView may be null, so every access to it in this class is guarded.
        if (symbolView != null) {
            symbolView.setTextColor(color);
        }

        nameText.setTextColor(color);

        unitView.setSeparatorColor(color);

        update();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        updateVisibility();
    }

    public void setNameVisible(boolean visible) {
        nameText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSymbolVisible(boolean visible) {
        if (symbolView != null) {
            symbolView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The cast requires valueContainer's layout params to be this class's
     * RelativeLayout.LayoutParams. Setting them back is what makes the new width take effect.
     */
    public void setValueWidth(int width) {
        LayoutParams layoutParams = (LayoutParams)valueContainer.getLayoutParams();
        layoutParams.width = width;

        valueContainer.setLayoutParams(layoutParams);
    }

    public void setBottomMargin(int margin) {
        LayoutParams layoutParams = (LayoutParams)valueContainer.getLayoutParams();
        layoutParams.bottomMargin = margin;

        valueContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setModel(NumericParameter parameter) {
        // A second setModel, or a null parameter, fails the assertion before any state changes.
        Assert.assertNull(model, "Model already set.");
        Assert.assertNotNull(parameter, "Model is null.");

        model = parameter;
        // The observer is attached before the first update, so changes made after the initial
        // render are also shown.
        model.addObserver(observer);

        update();
    }

    @Override
    public void destroy() {
        model.removeObserver(observer);
    }

    /**
     * Name, symbol and unit are not redrawn here; only update, which style changes and setModel
     * trigger, refreshes them.
     */
    protected void refresh() {
        updateVisibility();
        updateValue();
    }

    /**
     * Without a model every update step would dereference null, so style calls made before
     * setModel only store their settings.
     */
    private void update() {
        if (model != null) {
            updateName();
            updateSymbol();
            updateUnit();
            updateVisibility();
            updateValue();
        }
    }

    private void updateName() {
        String key = model.getLabel();
        String name = translations.translate(key);
        nameText.setText(name);
    }

    private void updateSymbol() {
        if (symbolView != null) {
            Symbol symbol = model.getSymbol();
            symbolView.setSymbol(symbol);
        }
    }

    /**
     * Three unit heights are possible: large uses 1.05 times its dimension, a multi-unit view 1.2
     * times, and otherwise 1.1 times. For example, a 20 px dimension on a multi-unit view gives 24
     * px.
     */
    private void updateUnit() {
        String unit = model.getHelpText();
        unitView.setUnit(unit);

        if (isLarge) {
            float textHeight = getResources().getDimension(2131099875);
            unitText.setHeightForFontSize(1.05f * textHeight);
        } else {
            if (unitView.isMultiUnit()) {
                float textHeight = getResources().getDimension(2131099876);
                unitText.setHeightForFontSize(1.2f * textHeight);
            } else {
                float textHeight = getResources().getDimension(2131099874);
                unitText.setHeightForFontSize(1.1f * textHeight);
            }
        }
    }

    /**
     * The displayed number comes from getMinimum. When the help text is exactly "kW" it is divided
     * by 1000 and rounded HALF_UP to one decimal, so 1250 becomes "1.3"; any other unit shows
     * BigDecimal.toString unchanged.
     */
    private void updateValue() {
        BigDecimal data = model.getMinimum();

        String valueText;
        if (model.getHelpText().equals("kW")) {
            valueText = data.divide(BigDecimal.valueOf(1000), 1, RoundingMode.HALF_UP).toString();
        } else {
            valueText = data.toString();
        }

        // The stored styleId and alignId are passed with the text so that the current style is
        // applied to the value.
        ViewHelper.setTwoPartText(getContext(), this.valueText, valueText, styleId, alignId);
    }

    /**
     * Traced cases: setVisible(false) gives GONE; visible and active gives VISIBLE; visible,
     * inactive, and one of the two wire feeder names gives GONE; any other inactive parameter
     * gives INVISIBLE.
     */
    private void updateVisibility() {
        int visibility = GONE;
        if (visible) {
            if (model.isActive()) {
                visibility = VISIBLE;
            } else if (model.getName() != ParameterNameWeldData.WIRE_FEED_SPEED && model.getName() != ParameterNameWeldData.WIRE_FEEDER_MOTOR_CURRENT) {
                // Inactive wire feeder parameters are removed from the layout, others keep their space
                visibility = INVISIBLE;
            }
        }
        // Applies to the whole row, not only the value.
        setVisibility(visibility);
    }
}
