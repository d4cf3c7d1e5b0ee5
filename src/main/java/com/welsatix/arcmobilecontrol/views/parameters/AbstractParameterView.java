/*
 * Displays one parameter model as a symbol, a translated label and its options, shown either as a
 * radio group or as a spinner-style chooser, with a nested child list that animates open while any
 * child parameter is active. setModel may be called only once: it refreshes the views, then
 * registers observers on the parameter and on each of its numeric alternatives. Observer callbacks
 * are posted to a Handler, so refreshes and alternative updates run on that Handler's looper
 * thread, serialized by updateLock. Subclasses supply the protected views and animations, and most
 * update steps skip any view left null. A user's pick goes through applyOption to
 * model.setSelectedOption, whose change notification comes back as a refresh.
 */
package com.welsatix.arcmobilecontrol.views.parameters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.arcmobilecontrol.adapters.OptionAdapter;
import com.welsatix.arcmobilecontrol.models.LocalizedOption;
import com.welsatix.arcmobilecontrol.models.SimpleLocalizedOption;
import com.welsatix.arcmobilecontrol.views.ChooserView;
import com.welsatix.arcmobilecontrol.views.OptionRadioGroup;
import com.welsatix.arcmobilecontrol.views.ParameterListView;
import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.Option;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;
import com.welsatix.core.weldingmachine.User;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.view.SymbolView;
import com.welsatix.view.TreeNodeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import com.welsatix.core.parameter.Parameter$OptionStyle;
import com.welsatix.core.parameter.Parameter$Observer;
import com.welsatix.core.parameter.Option$OptionType;

public abstract class AbstractParameterView<T extends Parameter> extends RelativeLayout implements TreeNodeView<T>
{
    /**
     * Shared by every instance and looked up through ServiceLocator by the first constructor that
     * finds it null.
     */
    protected static TranslationProvider translationProvider;
    /**
     * These animations must be assigned by the subclass before setupListeners or any expansion
     * change runs, since they are used without null checks; expandAltAnimation plays for enabled
     * models and expandAnimation for disabled ones.
     */
    protected Animation  expandAnimation;
    protected Animation  expandAltAnimation;
    protected Animation  collapseAnimation;
    protected Animation childExpandAnimation;
    protected Animation childCollapseAnimation;
    protected LinearLayout labelContainer;
    protected SymbolView symbolView;
    protected TextView labelView;
    protected View divider;
    protected ChooserView chooserView;
    protected View middleView;
    protected OptionRadioGroup radioGroup;
    protected ParameterListView parameterListView;
    protected LinearLayout topContainer;
    /**
     * Bottom margin given to childContainer, except when the radio group is visible and no child
     * is active, in which case that margin is zero.
     */
    protected int radioIndent;
    protected LinearLayout childContainer;
    /**
     * Applied to the left, top and right of radioGroup on every child-expansion update, with a
     * bottom padding of zero.
     */
    protected int padding;
    protected T model;
    /**
     * Created without a Looper argument, so posted work runs on the looper of the thread that
     * constructed this view.
     */
    private final Handler handler = new Handler();
    /**
     * Holds one observer per numeric alternative, each carrying its position in
     * model.getNumericParameters().
     */
    private final Set<AlternativeParameterObserver> alternativeObservers = CollectionFactory.newHashSet();
    /**
     * Held by refresh and by posted alternative updates so that view updates do not interleave;
     * subclasses reach it through getUpdateLock.
     */
    private final Object updateLock                 = new Object();
    /**
     * Guards initializeChildren so the child list is given its model at most once.
     */
    private       boolean              initialized              = false;
    private       boolean              showSymbols              = false;
    protected     boolean              visible                  = true;
    private       boolean              labelVisible             = true;
    private       boolean              emphasized               = false;
    private       boolean              compact                  = false;
    private       boolean              indented                 = false;
    private       boolean              showSpacing              = true;
    private       boolean              wrapOptions              = false;
    /**
     * Tracks this view's own shown or hidden state so that visibility changes animate only on real
     * transitions.
     */
    private       ExpansionState       headerState              = ExpansionState.NOT_SET;
    /**
     * Tracks whether the child container was last expanded or collapsed, so repeated refreshes do
     * not replay the same animation.
     */
    private       ExpansionState       childState               = ExpansionState.NOT_SET;
    /**
     * Cached by updateLabel and reused as the spinner prompt, which works because updateViews runs
     * updateLabel before updateOptions.
     */
    private       String               labelText;
    private ParameterObserver parameterObserver;

    public AbstractParameterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        if(translationProvider == null)
            translationProvider = ServiceLocator.get(TranslationProvider.class);
    }

    /**
     * Subclasses call this after their views are bound. A chooser selection arrives as a position,
     * but the selected item is read back as a SimpleLocalizedOption; a null item is passed on as
     * "no data" and applies nothing.
     */
    protected void setupListeners()
    {
        if(chooserView != null)
        {
            chooserView.setOnSelectedListener(new ChooserView.OnSelectedListener()
            {
                @Override
                public void onSelected(int position)
                {
                    SimpleLocalizedOption chosenOption = chooserView.getSelectedItemAs(SimpleLocalizedOption.class);
                    applyChosenOption(chosenOption != null, chosenOption);
                }
            });
        }

        if(radioGroup != null)
        {
            radioGroup.setOnSelectedListener(new OptionRadioGroup.OnSelectedListener()
            {
                @Override
                public void onSelected(Option option)
                {
                    applyOption(option);
                }
            });
        }

        // An overshoot tension of 3 makes the header expansion bounce past its end before
        // settling.
        expandAnimation.setInterpolator(new OvershootInterpolator(3f));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setModel(T model)
    {
        // The model is one-shot: a second call, or a null argument, trips these assertions.
        Assert.assertNull(this.model, "Model already set.");
        Assert.assertNotNull(model, "Model is null.");

        this.model = model;
        // The first refresh runs before any observer is attached, so the views are filled before
        // change notifications can arrive.
        refresh();
        parameterObserver = new ParameterObserver(model);
        observeAlternatives(model);
    }

    public void setEmphasized(boolean emphasized)
    {
        // Each setter only stores its flag while no model is set; the flag takes effect at the
        // first refresh in setModel.
        this.emphasized = emphasized;
        updateIfModel();
    }

    public void setCompact(boolean compact)
    {
        this.compact = compact;
        updateIfModel();
    }

    public void setShowSymbols(boolean showSymbols)
    {
        this.showSymbols = showSymbols;
        updateIfModel();
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
        updateIfModel();
    }

    public void setLabelVisible(boolean labelVisible)
    {
        this.labelVisible = labelVisible;
        updateIfModel();
    }

    public void setIndented(boolean indented)
    {
        this.indented = indented;
        updateIfModel();
    }

    public void setShowSpacing(boolean showSpacing)
    {
        this.showSpacing = showSpacing;
        updateIfModel();
    }

    public void setWrapOptions(boolean wrapOptions)
    {
        this.wrapOptions = wrapOptions;
        updateIfModel();
    }

    @Override
    public void destroy()
    {
        // parameterObserver is created in setModel, so it exists exactly when model is non-null.
        if(parameterListView != null)
            parameterListView.destroy();

        if(model != null)
            parameterObserver.detach();

        removeAlternativeObservers();
    }

    @Override
    public void expand()
    {
        // Not supported
    }

    @Override
    public void collapse()
    {
        // Not supported
    }

    @Override
    public void toggle()
    {
        // Not supported
    }

    /**
     * The loop index is passed along so that onAlternativeChanged can tell which alternative
     * fired.
     */
    private void observeAlternatives(Parameter model)
    {
        List<NumericParameter> alternatives = model.getNumericParameters();

        for(int i = 0; i < alternatives.size(); i++)
            alternativeObservers.add(new AlternativeParameterObserver(i, alternatives.get(i)));
    }

    private void removeAlternativeObservers()
    {
        for(AlternativeParameterObserver observer : alternativeObservers)
            observer.detach();

        alternativeObservers.clear();
    }

    protected Object getUpdateLock()
    {
        return updateLock;
    }

    protected void updateIfModel()
    {
        if(model != null)
            refresh();
    }

    public void refresh()
    {
        // Callers from any thread serialize on the shared lock, but the views themselves are
        // touched on the calling thread.
        synchronized(getUpdateLock())
        {
            updateViews();
        }
    }

    protected void updateViews()
    {
        // The order matters: the label must be set before the options so the spinner prompt is
        // current, and child initialization must finish before margins, which depend on whether
        // any child is active.
        Assert.assertNotNull(model, "Model is null.");

        updateSymbol();
        updateLabel();
        updateOptions();
        updateExpansionFromModel();

        boolean childrenActive = initializeChildren();

        updateMargins(childrenActive);
    }

    protected void requestRefresh()
    {
        // Each model change posts its own refresh; consecutive changes are not merged.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                refresh();
            }
        });
    }

    protected void postAlternativeChanged(final int index, final NumericParameter param)
    {
        // The update is deferred to the Handler thread and run under the same lock as refresh.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized(getUpdateLock())
                {
                    AbstractParameterView.this.onAlternativeChanged(index, param);
                }
            }
        });
    }

    /**
     * Only the first alternative matters here, because curve option labels show only the minimum
     * of numeric parameter 0.
     */
    protected void onAlternativeChanged(final int index, final NumericParameter param)
    {
        if(index == 0)
            updateRadioSelection();
    }

    /**
     * chosen is dereferenced only when dataAvailable is true, which setupListeners sets only for a
     * non-null item.
     */
    protected void applyChosenOption(boolean dataAvailable, SimpleLocalizedOption chosen)
    {
        if(dataAvailable)
        {
            Option option = chosen.getOption();
            applyOption(option);
        }
    }

    protected void applyOption(Option option)
    {
        // Skipping an equal option avoids a redundant model write and the refresh its notification
        // would trigger.
        if(!option.equals(model.getSelectedOption()))
            model.setSelectedOption(option);
    }

    private void updateSymbol()
    {
        Symbol symbol = model.getSymbol();
        // With showSymbols on, the symbol is handed to the spinner adapter instead, so the
        // standalone symbol view is hidden to avoid showing it twice.
        boolean symbolVisible = labelVisible && visible && !showSymbols && !symbol.equals(SymbolGeneral.EMPTY);

        if(symbolView != null)
        {
            symbolView.setVisibility(symbolVisible ? VISIBLE : GONE);
            symbolView.setSymbol(symbol);
        }
    }

    @SuppressLint("DefaultLocale")
    protected void updateLabel()
    {
        String label = model.getLabel();
        // String concatenation guarantees a String object even if translate returns null, in which
        // case the text becomes "null".
        labelText = "" + translationProvider.translate(label);

        SpannableString s = new SpannableString(labelText);

        if(labelView != null)
            labelView.setText(s, TextView.BufferType.SPANNABLE);

        if(labelContainer != null)
        {
            if(labelVisible)
                labelContainer.setVisibility(VISIBLE);
            else
                labelContainer.setVisibility(GONE);
        }
    }

    private void updateOptions()
    {
        // When the model is unavailable the option widgets keep their old contents, and
        // updateVisibility then hides them together with the divider.
        boolean available = model.isAvailable();
        final boolean radioOptions = isButtonStyle(model);
        SimpleLocalizedOption selection = null;

        if(available)
        {
            List<SimpleLocalizedOption> sloList = new ArrayList<SimpleLocalizedOption>();
            Option selectedOption = model.getSelectedOption();
            boolean isAdjustable = model.isAdjustable();

            for(Option option : model.getOptions())
            {
                String label = describeOption(isAdjustable, option);
                label = decorateOptionLabel(option, label);

                SimpleLocalizedOption slo = new SimpleLocalizedOption(option, label);
                sloList.add(slo);

                if(option.equals(selectedOption))
                    selection = slo;
            }

            if(radioOptions)
                setRadioOptions(sloList, selection);
            else
                setSpinnerOptions(sloList, selection);
        }

        updateVisibility(available, radioOptions);
    }

    /**
     * Rebuilds only the first curve option's label, so a change in the first alternative's minimum
     * reaches the radio group without reloading every option.
     */
    private void updateRadioSelection()
    {
        SimpleLocalizedOption selection = findFirstLabeledOption(model.isAdjustable());

        if(selection != null)
            radioGroup.refreshOption(selection);
    }

    /**
     * appendCurveDetails returns null for non-curve options, so this yields the first CURVE option
     * with its detail text; it returns null when no option is a curve or when there are no numeric
     * parameters.
     */
    private SimpleLocalizedOption findFirstLabeledOption(boolean isAdjustable)
    {
        for(Option option : model.getOptions())
        {
            String label = describeOption(isAdjustable, option);
            label = appendCurveDetails(option, label);

            if(label != null)
                return new SimpleLocalizedOption(option, label);
        }
        return null;
    }

    private String describeOption(boolean isAdjustable, Option option)
    {
        String displayName = option.getDisplayName();

        // An option named "ALL" is never treated as having a key, so it falls through to the plain
        // translated name.
        boolean identificationPresent = !displayName.equals("ALL");                     // Skip "ALL"

        Object optionKey = null;

        // The key is fetched only for options other than "ALL".
        if(identificationPresent)
            optionKey = option.getKeyAs(Object.class);

        // Plain display name is used for non-adjustable options other than "ALL"
        boolean hasIdentification = isAdjustable || !identificationPresent;

        if(!hasIdentification)
            return displayName;

        else if(optionKey instanceof User)
        {
            User user = (User)optionKey;
            int number = user.getValue() + 1;       // Users are shown numbered from one.
            return translationProvider.getString(R.string.user, number);

        }
        else if(optionKey instanceof KeBusSubsystem)
        {
            KeBusSubsystem subsystem = (KeBusSubsystem)optionKey;

            // An unknown subsystem has no meaningful number, so its translated display name is
            // shown instead.
            if(!subsystem.equals(KeBusSubsystem.SUBSYSTEM_UNKNOWN))
            {
                int number = subsystem.getValue();
                return translationProvider.getString(R.string.subsystem, number);
            }
            else
                return translationProvider.translate(displayName);
        }
        else
            return translationProvider.translate(displayName);
    }

    /**
     * Falls back to the plain label for every option that appendCurveDetails does not handle.
     */
    private String decorateOptionLabel(Option option, String label)
    {
        String labeledOption = appendCurveDetails(option, label);

        if(labeledOption != null)
            return labeledOption;
        else
            return label;
    }

    private String appendCurveDetails(Option option, String label)
    {
        String labeledOption = null;

        // Only CURVE options are decorated, and only when a first numeric parameter exists to read
        // from.
        if(option.getType() == Option$OptionType.CURVE && !model.getNumericParameters().isEmpty())
        {
            NumericParameter alternative = model.getNumericParameters().get(0);
            // For example, a label "Curve A" with a minimum of 12 and help text "pts" becomes
            // "Curve A" followed by a new line and "(12 pts)".
            labeledOption = String.format("%s\n(%s %s)", label, alternative.getMinimum().toString(), alternative.getHelpText());
        }
        return labeledOption;
    }

    /**
     * For example, with indented on, a valid model, a visible radio group and no active child, the
     * label container gets the default margin plus the small indent at the start, the small indent
     * at the end and label_spacing at the bottom, while the child container's bottom margin is
     * zero.
     */
    private void updateMargins(boolean childrenActive)
    {
        int indent = indented ? getResources().getDimensionPixelSize(R.dimen.small) : 0;
        // Invalid models get no base margin, so only the indent, if any, remains at their sides.
        int modelMargin = model.isValid() ? getResources().getDimensionPixelSize(R.dimen.default_margin) : 0;
        boolean radioGroupVisible = radioGroup != null && radioGroup.getVisibility() == VISIBLE;
        int radioMargin = radioGroupVisible && !childrenActive ? 0 : radioIndent;
        int spacing = showSpacing ? getResources().getDimensionPixelSize(R.dimen.label_spacing) : 0;

        if(labelContainer != null)
            setViewMargins(labelContainer, modelMargin + indent, 0, indent, spacing);

        if(childContainer != null && topContainer != null)
        {
            setViewMargins(childContainer, modelMargin + indent, 0, indent, radioMargin);
            setViewMargins(topContainer, modelMargin + indent, 0, indent, 0);
        }
    }

    private static void setViewMargins(View view, int start, int top, int end, int bottom)
    {
        // The cast assumes each view's parent uses RelativeLayout parameters; writing the params
        // back makes the new margins take effect.
        LayoutParams params = (LayoutParams)view.getLayoutParams();
        params.setMargins(start, top, end, bottom);
        view.setLayoutParams(params);
    }

    private boolean initializeChildren()
    {
        if(!initialized)
        {
            // The flag is set before the visibility check, so a model that is not visible on the
            // first refresh never gives its children to the list view.
            initialized = true;

            if(model.isVisible())
            {
                // Child parameters are listed without their names.
                parameterListView.setShowNames(false);
                parameterListView.setModel(model.getChildren());
            }
        }

        return updateChildExpansion();
    }

    private boolean updateChildExpansion()
    {
        // Both containers must exist; otherwise nothing is animated and no child is reported as
        // active.
        if(childContainer != null && parameterListView != null)
        {
            boolean isAnyChildActive = false;

            // A single active child is enough to expand the container, so the loop stops at the
            // first one.
            for(Parameter child : model.getChildren())
            {
                if(child.isActive())
                {
                    isAnyChildActive = true;
                    break;
                }
            }

            if(isAnyChildActive && childState != ExpansionState.EXPANDED)
            {
                // The expanded backgrounds are set before the animation starts so the container is
                // drawn with them while it grows.
                childState = ExpansionState.EXPANDED;
                setChildContainerBackgrounds(true);
                // A softer overshoot tension of 1.5 is used for children than the header's 3.
                childExpandAnimation.setInterpolator(new OvershootInterpolator(1.5f));
                childContainer.startAnimation(childExpandAnimation);
            }
            else if(!isAnyChildActive && childState != ExpansionState.COLLAPSED)
            {
                childState = ExpansionState.COLLAPSED;
                // The plain backgrounds are restored only when the collapse animation ends, so the
                // container keeps its framed look while it shrinks.
                childContainer.startAnimation(childCollapseAnimation);
                childCollapseAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        setChildContainerBackgrounds(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {
                    }
                });
            }

            radioGroup.setPadding(padding, padding, padding, 0);

            return isAnyChildActive;
        }
        return false;
    }

    /**
     * With expanded true, the top, middle and child areas form one framed block; with false, only
     * middleView keeps a background and the other two lose theirs.
     */
    final void setChildContainerBackgrounds(boolean expanded)
    {
        if(expanded)
        {
            topContainer.setBackgroundResource(R.drawable.field_top_background);
            middleView.setBackgroundResource(R.drawable.big_field_background);
            childContainer.setBackgroundResource(R.drawable.big_field_bottom_background);
        }
        else
        {
            topContainer.setBackgroundResource(0);
            middleView.setBackgroundResource(R.drawable.alt_field_background);
            childContainer.setBackgroundResource(0);
        }
    }

    private static boolean isButtonStyle(Parameter parameter)
    {
        Parameter$OptionStyle optionStyle = parameter.getOptionStyle();

        // Since && binds tighter than ||, BUTTONS style always uses radio buttons, and AUTOMATIC
        // uses them only for up to three options; for example, three options give radio buttons
        // and four give a spinner.
        return optionStyle == Parameter$OptionStyle.BUTTONS ||
               optionStyle == Parameter$OptionStyle.AUTOMATIC &&
               parameter.getOptions().size() <= 3;
    }

    private void updateVisibility(boolean optionPresent, boolean radioOptions)
    {
        int dividerVisibility = VISIBLE;
        int chooserVisibility = GONE;
        int radioVisibility = GONE;

        // Without options, every option widget and the divider are hidden; otherwise exactly one
        // of the radio group or the chooser is shown.
        if(!optionPresent)
            dividerVisibility = GONE;

        else if(radioOptions)
            radioVisibility = VISIBLE;

        else
            chooserVisibility = VISIBLE;

        if(divider != null)
            divider.setVisibility(dividerVisibility);

        if(chooserView != null)
            chooserView.setVisibility(chooserVisibility);

        if(radioGroup != null)
            radioGroup.setVisibility(radioVisibility);

        // middleView holds the radio group's background, so it follows the radio group's
        // visibility.
        if(middleView != null)
            middleView.setVisibility(radioVisibility);
    }

    private void setSpinnerOptions(List<SimpleLocalizedOption> labeledOptions, SimpleLocalizedOption selection)
    {
        // The symbol goes to the adapter only when symbols are shown inside the option list,
        // matching the standalone symbol view being hidden in updateSymbol.
        Symbol symbol = showSymbols ? model.getSymbol() : null;

        OptionAdapter adapter = new OptionAdapter(getContext(), new ArrayList<LocalizedOption>(labeledOptions), wrapOptions, symbol, compact);
        chooserView.setAdapter(adapter);
        chooserView.setSelection(adapter.getPosition(selection));
        chooserView.setPrompt(labelText);
        chooserView.setBackgroundResource(getSpinnerBackground());
    }

    /**
     * Emphasis and compactness are independent, which gives four backgrounds; both flags together
     * select the emphasized composite one.
     */
    private int getSpinnerBackground()
    {
        if(emphasized && compact) return R.drawable.spinner_composite_bg_emphasized;
        else if(emphasized)       return R.drawable.spinner_bg_emphasized;
        else if(compact)          return R.drawable.spinner_composite_bg;
        else                      return R.drawable.spinner_bg;
    }

    private void setRadioOptions(final List<SimpleLocalizedOption> labeledOptions, final SimpleLocalizedOption selection)
    {
        radioGroup.setOptions(labeledOptions, selection);
    }

    protected void updateExpansionFromModel()
    {
        // Header visibility follows the model's active flag, not its visible flag.
        int modelVisibility = model.isActive() ? VISIBLE : GONE;
        setExpansionVisibility(modelVisibility);
    }

    /**
     * INVISIBLE resets the state so that the next VISIBLE or GONE is applied at once without
     * animation; the first value after NOT_SET also applies without animation, and only later
     * transitions between expanded and collapsed animate.
     */
    protected void setExpansionVisibility(int newVisibility)
    {
        if(newVisibility == INVISIBLE)
        {
            headerState = ExpansionState.NOT_SET;
            setVisibility(newVisibility);
        }
        else if(headerState == ExpansionState.NOT_SET)
        {
            if(newVisibility == VISIBLE)
            {
                headerState = ExpansionState.EXPANDED;
                setVisibility(VISIBLE);
            }
            else
            {
                headerState = ExpansionState.COLLAPSED;
                setVisibility(GONE);
            }
        }
        else if(newVisibility == VISIBLE && headerState == ExpansionState.EXPANDED)
        {
            // nothing to do
        }
        else if(newVisibility == VISIBLE)                                   // && headerState == COLLAPSED
        {
            headerState = ExpansionState.EXPANDED;
            setVisibility(VISIBLE);

            if(model.isEnabled())
                startAnimation(expandAltAnimation);
            else
                startAnimation(expandAnimation);
        }
        else if(newVisibility == GONE && headerState == ExpansionState.COLLAPSED)
        {
            // nothing to do
        }
        else if(newVisibility == GONE)                                      // && headerState == EXPANDED
        {
            headerState = ExpansionState.COLLAPSED;
            // The view stays visible while collapsing; hideListener sets it to GONE only when the
            // animation ends.
            collapseAnimation.setAnimationListener(hideListener);
            startAnimation(collapseAnimation);
        }
    }

    /**
     * A single listener is reused for every collapse instead of allocating one each time.
     */
    private final Animation.AnimationListener hideListener = new Animation.AnimationListener()     // created only once
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            setVisibility(GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
    };

    /**
     * Registers itself on the alternative in its constructor; onChanged may fire on any thread, so
     * it only posts the work to the Handler.
     */
    class AlternativeParameterObserver implements Parameter$Observer
    {
        private final int index;
        private final NumericParameter parameter;

        public AlternativeParameterObserver(int index, NumericParameter alternative)
        {
            this.index = index;
            this.parameter = alternative;
            alternative.addObserver(this);
        }

        @Override
        public void onChanged()
        {
            AbstractParameterView.this.postAlternativeChanged(index, parameter);
        }

        public void detach()
        {
            parameter.removeObserver(this);
        }
    }

    /**
     * Attached in setModel and removed in destroy; each change notification is turned into a
     * posted refresh.
     */
    class ParameterObserver implements Parameter$Observer
    {
        private final Parameter parameter;

        public ParameterObserver(Parameter parameter)
        {
            this.parameter = parameter;
            parameter.addObserver(this);
        }

        @Override
        public void onChanged()
        {
            AbstractParameterView.this.requestRefresh();
        }

        public void detach()
        {
            parameter.removeObserver(this);
        }
    }

    /**
     * NOT_SET means the next visibility change is applied directly, without animation.
     */
    enum ExpansionState
    {
        NOT_SET,
        EXPANDED,
        COLLAPSED
    }
}
