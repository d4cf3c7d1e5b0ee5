/*
 * Shows a header for the connected welding machine: a title line built from the model's status
 * text, the machine family, a symbol and a compact option selector. setModel binds a Header,
 * registers observers on its application status and power source, and requests a first refresh.
 * Each observer callback leads to updateHeader, which rereads the family and status text from the
 * model. unbind detaches those observers and destroys the option view. initViews calls methods on
 * the child view fields directly, so they must already be assigned when it runs.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.arcmobilecontrol.models.ApplicationStatus;
import com.welsatix.arcmobilecontrol.models.Header;
import com.welsatix.arcmobilecontrol.views.parameters.OptionParameterView;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.core.weldingmachine.Family;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;
import com.welsatix.text.FontProvider;
import com.welsatix.view.SymbolView;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import com.welsatix.core.weldingmachine.WeldingMachineInformation$PowerSourceObserver;

public class HeaderView extends RelativeLayout {

    /**
     * Assigned by HeaderView_ when the layout finishes inflating; they are null before that, so
     * nothing that touches them may run earlier.
     */
    protected TextView titleView;
    protected FamilyTextView familyView;
    protected SymbolView symbolView;
    protected OptionParameterView optionView;
    protected ViewGroup container;

    /**
     * Fixed once in initViews from the screen width; showContent reads it to keep the symbol
     * hidden on wide screens.
     */
    private boolean wide;
    /**
     * Null before setModel and after unbind; updateHeader does nothing while it is null.
     */
    private Header model;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void initViews() {
        // Example: 2048 px wide at density 2.0 gives 1024 dp, so the wide layout is chosen; the
        // same pixels at density 3.0 give about 683 dp and the narrow layout.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Screens at least 1000dp wide use the wide layout
        wide = (metrics.widthPixels / metrics.density) >= 1000;

        // On wide screens the symbol starts hidden and the title is disabled and grayed.
        if (wide) {
            hideSymbol();
            titleView.setEnabled(false);
            titleView.setTextColor(getResources().getColor(R.color.gray));
        }

        symbolView.setSymbol(SymbolUI.MENU);
        optionView.setLabelVisible(false);
        optionView.setShowSymbols(true);
        optionView.setWrapOptions(true);
        optionView.setCompact(true);
    }

    /**
     * Observers are added on each call, so pair every call with unbind before the view or model is
     * dropped.
     */
    public void setModel(final Header model) {
        this.model = model;
        optionView.setWrapOptions(true);
        optionView.setModel(model.getUserSelectionParameter());

        // Tapping the family view toggles flash only for an enabled header; for a disabled one no
        // listener is set here.
        if (model.isEnabled()) {
            familyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.toggleFlash();
                }
            });
        }

        model.getApplicationStatus().addObserver(statusObserver);
        model.getWeldingMachineInformation().addPowerSourceObserver(powerObserver);

        // Requests a first refresh so the header reflects current data before any observer fires.
        updateHeader();
    }

    /**
     * Works even if setModel was never called: observer removal is skipped when there is no model,
     * but the option view is destroyed in every case.
     */
    public void unbind() {
        if (model != null) {
            model.getApplicationStatus().removeObserver(statusObserver);
            model.getWeldingMachineInformation().removePowerSourceObserver(powerObserver);
        }

        this.model = null;
        optionView.destroy();
    }

    public void hideSymbol() {
        symbolView.setVisibility(View.INVISIBLE);
    }

    public void showContent() {
        if (!wide) {
            symbolView.setVisibility(View.VISIBLE);
        }

        container.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the family and status text from the model each time, so the observers need to pass no
     * data; the family argument of onPowerSourceChanged is not used.
     */
    protected void updateHeader() {
        if (model != null) {
            Family family = model.getWeldingMachineInformation().getFamily();
            String title = model.getStatusText();

            setFamily(family);
            setTitle(title);
        }
    }

    /**
     * Kept in a final field so the same instance is passed to addObserver and removeObserver.
     */
    private final ApplicationStatus.Observer statusObserver = new ApplicationStatus.Observer() {
        @Override
        public void onChanged() {
            updateHeader();
        }
    };

    /**
     * Same instance is needed for both addPowerSourceObserver and removePowerSourceObserver.
     */
    private final WeldingMachineInformation$PowerSourceObserver powerObserver = new WeldingMachineInformation$PowerSourceObserver() {
        @Override
        public void onPowerSourceChanged(Family family) {
            updateHeader();
        }
    };

    /**
     * Builds the title, a space and the connection symbol code, then styles only the final
     * character. For a 7-character text, start is 6 and end is 7, so the span covers just index 6
     * and the title keeps the TextView's own style.
     */
    private void setTitle(String title) {
        String text = String.format("%s %s", title, SymbolUI.CONNECTION_RANGE_GOOD.getCode());
        Spannable spannable = new SpannableString(text);
        // The last character is the connection symbol, drawn with the symbol font
        int start = text.length() - 1;
        int end = text.length();
        // Both spans use exclusive bounds, so text inserted at either edge does not take on the
        // styling.
        spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.AppTheme_HeaderTextView_MainText), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CalligraphyTypefaceSpan(getSymbolFont()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannable);
    }

    private void setFamily(Family family) {
        familyView.setFamily(family);
    }

    /**
     * FontProvider is fetched through ServiceLocator on each call, so one must be registered there
     * before any title is set.
     */
    private Typeface getSymbolFont() {
        return getFontProvider().getQuaternaryTypeface();
    }

    private FontProvider getFontProvider() {
        return ServiceLocator.get(FontProvider.class);
    }
}
