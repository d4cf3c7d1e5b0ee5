/*
 * Shows a weld data panel: a status line, a count, an optional timestamp line and a grid of seven
 * WeldDataParameterView rows, each bound to one parameter of a WeldData record from the provider.
 * Which record is bound depends on waiting. showPlaceholder sets that flag, and setModel reads it
 * through bindParameters, so showPlaceholder must come first for the secondary record to be bound.
 * Provider events and locale changes both lead to updateContent, which shows either the summary
 * (while waiting) or the count. applyCompactLayout and applyWideLayout reconfigure the grid
 * position, spans, names, row visibility, widths and colours.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.core.Assert;
import com.welsatix.core.welddata.WeldData;
import com.welsatix.core.welddata.WeldDataProvider;
import com.welsatix.internationalization.LocaleProvider;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.text.FontProvider;
import com.welsatix.view.ViewWithModel;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

/**
 * Full weld data view, showing weld data summary and current weld data.
 */
public class WeldDataView extends LinearLayout
        implements ViewWithModel<WeldDataProvider> {

    private final TranslationProvider translations =
            ServiceLocator.get(TranslationProvider.class);

    private final LocaleProvider locales =
            ServiceLocator.get(LocaleProvider.class);

    private final FontProvider fonts =
            ServiceLocator.get(FontProvider.class);

    protected View backgroundView;
    protected View placeholderView;
    protected View headerView;
    protected TextView statusText;
    protected TextView dateText;
    protected View progressView;
    protected GridLayout parameterGrid;
    protected View spacerView;
    protected TextView countText;

    /**
     * Rows in the grid order used consistently by bindParameters, unbindParameters and the layout
     * methods.
     */
    protected WeldDataParameterView firstParameter;
    protected WeldDataParameterView secondParameter;
    protected WeldDataParameterView thirdParameter;
    protected WeldDataParameterView fourthParameter;
    protected WeldDataParameterView fifthParameter;
    protected WeldDataParameterView sixthParameter;
    protected WeldDataParameterView seventhParameter;

    /**
     * Must be assigned before applyLayout runs, because that method reads the display size through
     * it.
     */
    protected WindowManager windowManager;

    /**
     * Set in applyLayout; read only by setParameterGridPosition when the compact layout is
     * applied.
     */
    private boolean narrowScreen;
    private WeldDataProvider model;
    /**
     * Only showPlaceholder sets this; no method in this class sets it back to false.
     */
    private boolean waiting;

    public WeldDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The second row gets the alternative colours and the third the big value style. narrowScreen
     * compares the display width in pixels with a dimension resource; for example, a 720 px
     * display against an 800 px threshold counts as narrow.
     */
    protected void applyLayout() {
        setAlternativeTextColor(secondParameter);
        setBigValueTexts(thirdParameter);

        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        narrowScreen = size.x < getResources().getDimensionPixelSize(2131099865);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Switches the view to weld summary mode.
     */
    public void showPlaceholder() {
        // Sets the flag and changes the visible state but does not rebind the rows. If called
        // after setModel, the rows keep the record already bound, and only the next updateContent
        // switches the text to the summary branch.
        waiting = true;
        placeholderView.setVisibility(GONE);
        headerView.setVisibility(GONE);
        progressView.setVisibility(INVISIBLE);
        backgroundView.setBackgroundResource(2131034113);
        statusText.setText(2131296458);
        statusText.setTextColor(getResources().getColor(2131034213));
    }

    /**
     * Colour, value style and unit style are applied in that order; each call triggers a full row
     * update once the row has a model.
     */
    private void setAlternativeTextColor(WeldDataParameterView parameter) {
        parameter.setTextColor(getResources().getColor(2131034215));

        parameter.setStyle(2131361848, 2131361840);

        //noinspection ResourceType
        parameter.setUnitStyle(2131361844, 2131361843);
    }

    private void setNormalTextColor(WeldDataParameterView parameter) {
        parameter.setTextColor(getResources().getColor(2131034214));

        parameter.setStyle(2131361847, 2131361839);

        //noinspection ResourceType
        parameter.setUnitStyle(2131361846, 2131361842);
    }

    /**
     * Leaves the text colour as it is. The unit style's second argument makes the row treat its
     * unit as large.
     */
    private void setBigValueTexts(WeldDataParameterView parameter) {
        parameter.setStyle(2131361849, 2131361839);

        parameter.setUnitStyle(2131361842, 2131361845);
    }

    @Override
    public void setModel(WeldDataProvider model) {
        // A second setModel, or a null model, fails the assertion before anything is bound or
        // observed.
        Assert.assertNull(this.model, "Model already set.");
        Assert.assertNotNull(model, "Model is null.");

        this.model = model;
        // The rows are bound before the observers are added and before the first updateContent, so
        // no event reaches a row without a model.
        bindParameters();

        model.addObserver(dataObserver);
        locales.addObserver(localeObserver);

        updateContent();
    }

    /**
     * Each row's setModel asserts that it has no model yet, so this can run only once per set of
     * rows.
     */
    private void bindParameters() {
        WeldData data;
        if (waiting) {
            data = model.getSecondary();
        } else {
            data = model.getPrimary();
        }

        firstParameter.setModel(data.getWireFeedSpeed());
        secondParameter.setModel(data.getWireFeederMotorCurrent());
        thirdParameter.setModel(data.getCurrent());
        fourthParameter.setModel(data.getVoltage());
        fifthParameter.setModel(data.getArcVoltage());
        sixthParameter.setModel(data.getPower());
        seventhParameter.setModel(data.getArcPower());
    }

    @Override
    public void destroy() {
        // Observers are removed before the rows are destroyed, so no further provider or locale
        // callback reaches this view.
        model.removeObserver(dataObserver);
        locales.removeObserver(localeObserver);

        unbindParameters();
    }

    private void unbindParameters() {
        firstParameter.destroy();
        secondParameter.destroy();
        thirdParameter.destroy();
        fourthParameter.destroy();
        fifthParameter.destroy();
        sixthParameter.destroy();
        seventhParameter.destroy();
    }

    /**
     * Narrows the grid: the third row spans one column, the spacer none, the first four rows lose
     * their names, and the last three are hidden through setVisible(false), which updateVisibility
     * turns into GONE. The first row switches to the alternative colours and the third to the
     * normal style.
     */
    public void applyCompactLayout() {
        setParameterGridPosition(false);
        setColumnSpan(thirdParameter, 1);
        setColumnSpan(spacerView, 0);
        setSymbolsVisible(false);
        hideName(firstParameter);
        hideName(secondParameter);
        hideName(thirdParameter);
        hideName(fourthParameter);
        hide(fifthParameter);
        hide(sixthParameter);
        hide(seventhParameter);
        setParameterValueWidth(2131099880);
        setParameterBottomMargin(2131099869);
        setAlternativeTextColor(firstParameter);
        setNormalTextColor(thirdParameter);
    }

    /**
     * Reverses every change made by applyCompactLayout and restores the big value style on the
     * third row.
     */
    public void applyWideLayout() {
        setParameterGridPosition(true);
        setColumnSpan(thirdParameter, 2);
        setColumnSpan(spacerView, 2);
        setSymbolsVisible(true);
        showName(firstParameter);
        showName(secondParameter);
        showName(thirdParameter);
        showName(fourthParameter);
        show(fifthParameter);
        show(sixthParameter);
        show(seventhParameter);
        setParameterValueWidth(2131099879);
        setParameterBottomMargin(2131099868);
        setNormalTextColor(firstParameter);
        setBigValueTexts(thirdParameter);
    }

    /**
     * In RelativeLayout, addRule with anchor 0 clears that rule. Traced compact case on a narrow
     * screen: BELOW and CENTER_HORIZONTAL are cleared and the grid is placed right of the split
     * line. In every other case it is centred with RIGHT_OF cleared, and BELOW the split line
     * applies only when centered is true.
     */
    private void setParameterGridPosition(boolean centered) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parameterGrid.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, centered ? R.id.splitLine : 0);

        if (!centered && narrowScreen) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.splitLine);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
        }

        parameterGrid.setLayoutParams(layoutParams);
    }

    private void setSymbolsVisible(boolean visible) {
        firstParameter.setSymbolVisible(visible);
        secondParameter.setSymbolVisible(visible);
        thirdParameter.setSymbolVisible(visible);
        fourthParameter.setSymbolVisible(visible);
        fifthParameter.setSymbolVisible(visible);
        sixthParameter.setSymbolVisible(visible);
        seventhParameter.setSymbolVisible(visible);
    }

    /**
     * The dimension resource is converted to pixels once and the same width is given to all seven
     * rows.
     */
    private void setParameterValueWidth(int dimension) {
        int width = getResources().getDimensionPixelSize(dimension);
        firstParameter.setValueWidth(width);
        secondParameter.setValueWidth(width);
        thirdParameter.setValueWidth(width);
        fourthParameter.setValueWidth(width);
        fifthParameter.setValueWidth(width);
        sixthParameter.setValueWidth(width);
        seventhParameter.setValueWidth(width);
    }

    private void setParameterBottomMargin(int dimension) {
        int width = getResources().getDimensionPixelSize(dimension);
        firstParameter.setBottomMargin(width);
        secondParameter.setBottomMargin(width);
        thirdParameter.setBottomMargin(width);
        fourthParameter.setBottomMargin(width);
        fifthParameter.setBottomMargin(width);
        sixthParameter.setBottomMargin(width);
        seventhParameter.setBottomMargin(width);
    }

    private static void hide(WeldDataParameterView parameter) {
        parameter.setVisible(false);
    }

    private static void show(WeldDataParameterView parameter) {
        parameter.setVisible(true);
    }

    private static void hideName(WeldDataParameterView parameter) {
        parameter.setNameVisible(false);
    }

    private static void showName(WeldDataParameterView parameter) {
        parameter.setNameVisible(true);
    }

    /**
     * GridLayout.UNDEFINED leaves the start column to the grid and sets only the span. The cast
     * requires the view to be a direct child of a GridLayout.
     */
    private static void setColumnSpan(View view, int span) {
        GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) view.getLayoutParams();
        layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, span);
        view.setLayoutParams(layoutParams);
    }

    /**
     * All four provider events take the same path through refresh, which WeldDataView_ overrides
     * to post onto the main looper.
     */
    private final WeldDataProvider.Observer dataObserver = new WeldDataProvider.Observer() {
        @Override
        public void onValidChanged() {
            refresh();
        }

        @Override
        public void onSettingsChanged() {
            refresh();
        }

        @Override
        public void onDirtyChanged() {
            refresh();
        }

        @Override
        public void onReset() {
            refresh();
        }
    };

    /**
     * Calls updateContent directly rather than through refresh, so it runs on the thread that
     * reports the locale change, without posting.
     */
    private final LocaleProvider.Observer localeObserver = new LocaleProvider.Observer() {
        @Override
        public void onLocaleChanged() {
            updateContent();
        }
    };

    protected void refresh() {
        updateContent();
    }

    /**
     * Final, so subclasses change behaviour only through refresh and not through this dispatch.
     */
    final void updateContent() {
        if (waiting) {
            showWeldSummary();
        } else {
            showCount();
        }
    }

    /**
     * When dirty, the count shown comes from getLimit and the progress view and timestamps are
     * visible. Otherwise a different status text is shown and the progress and date lines become
     * INVISIBLE, keeping their space.
     */
    private void showWeldSummary() {
        if (model.isDirty()) {
            statusText.setText(2131296459);

            int count = model.getLimit();
            setCount(count);

            progressView.setVisibility(VISIBLE);

            showTimestamps();
        } else {
            statusText.setText(2131296458);
            progressView.setVisibility(INVISIBLE);
            dateText.setVisibility(INVISIBLE);
        }
    }

    private void showTimestamps() {
        // getExpiry supplies the date shown first, and getTimestamp supplies the milliseconds
        // formatted after it.
        Date start = model.getExpiry();
        String startText = formatDate(start);

        long duration = model.getTimestamp();
        String endText = formatDuration(duration);

        SpannableString timestampText = new SpannableString(String.format("%s, %s.", startText, endText));

        // The part after the date is drawn with the secondary typeface
        int index = startText.length() + 2;
        int length = timestampText.length();

        CalligraphyTypefaceSpan typeface = new CalligraphyTypefaceSpan(fonts.getSecondaryTypeface());
        timestampText.setSpan(typeface, index, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dateText.setText(timestampText, TextView.BufferType.SPANNABLE);
        dateText.setVisibility(VISIBLE);
    }

    private String formatDate(Date date) {
        Locale locale = locales.getSystemLocale();
        // Short date and short time in the locale returned by getSystemLocale, formatted with a
        // new DateFormat instance on each call.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
        return format.format(date);
    }

    /**
     * Integer division truncates. 45000 ms gives 45 seconds and the first string; 125000 ms gives
     * 125 seconds, which is 2 minutes with 5 seconds left, passed to the second string. 59999 ms
     * shows as 59 seconds.
     */
    private String formatDuration(long milliseconds) {
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;

        if (seconds < 60) {
            return translations.getString(2131296457, seconds);
        } else {
            return translations.getString(2131296456, minutes, seconds % 60);
        }
    }

    /**
     * When the provider is not valid the count text is left as it was, so the last number stays on
     * screen.
     */
    private void showCount() {
        if (model.isValid()) {
            int primaryCount = model.getCount();
            setCount(primaryCount);
        }
    }

    private void setCount(int count) {
        countText.setText(Integer.toString(count));
    }
}
