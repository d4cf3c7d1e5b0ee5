package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welsatix.arcmobilecontrol.models.SimpleLocalizedOption;
import com.welsatix.core.parameter.Option;

import java.util.List;

/**
 * One radio button per option, tagged with its Option. Only a tap on a button reaches the
 * listener; setOptions and refreshOption change the buttons silently.
 */
public class OptionRadioGroup extends RadioGroup {

    private OnSelectedListener listener;

    private final OnClickListener buttonClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onSelected((Option) view.getTag());
        }
    };

    public OptionRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The buttons are rebuilt only when the options differ from the current ones; otherwise only
     * their texts are updated, so a button is not removed while its own tap is being handled. A
     * null selection leaves every button unchecked.
     */
    public void setOptions(List<SimpleLocalizedOption> options, SimpleLocalizedOption selected) {
        if (!hasOptions(options)) {
            removeAllViews();

            for (SimpleLocalizedOption option : options)
                addButton(option);
        }

        for (int i = 0; i < options.size(); i++)
            ((RadioButton) getChildAt(i)).setText(options.get(i).toString());

        clearCheck();

        if (selected != null) {
            RadioButton button = findButton(selected.getOption());

            if (button != null)
                check(button.getId());
        }
    }

    /**
     * Updates the text of the button whose option equals the given one. Unknown options are
     * ignored.
     */
    public void refreshOption(SimpleLocalizedOption option) {
        RadioButton button = findButton(option.getOption());

        if (button != null)
            button.setText(option.toString());
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private void addButton(SimpleLocalizedOption option) {
        RadioButton button = new RadioButton(getContext());
        button.setTag(option.getOption());
        button.setOnClickListener(buttonClickListener);
        // RadioGroup gives the button an id of its own when it is added, and checks buttons by it.
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private boolean hasOptions(List<SimpleLocalizedOption> options) {
        if (getChildCount() != options.size())
            return false;

        for (int i = 0; i < options.size(); i++)
            if (!options.get(i).getOption().equals(getChildAt(i).getTag()))
                return false;

        return true;
    }

    private RadioButton findButton(Option option) {
        for (int i = 0; i < getChildCount(); i++)
            if (option.equals(getChildAt(i).getTag()))
                return (RadioButton) getChildAt(i);

        return null;
    }

    /**
     * Called with the option of the tapped button.
     */
    public interface OnSelectedListener {
        void onSelected(Option option);
    }
}
