package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.welsatix.core.parameterset.ParameterSet;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.view.ExpandArrow;
import com.welsatix.view.SpinnerView;
import com.welsatix.view.SymbolView;
import com.welsatix.view.TreeNodeView;

/**
 * Header of one memory channel: number, name and welding process, a lock for read-only channels
 * and a save mark while changes are pending. refresh opens the name editor (the swipe menu's edit
 * button); the name is stored when the editor loses focus. focus, hide and detach show a restore
 * into this channel: spinning, written, done. Views and resources are bound by the `_` subclass,
 * which then calls initViews.
 */
public class MemoryChannelHeaderView extends LinearLayout implements TreeNodeView<MemoryChannel> {

    protected TextView channelNumberText;
    protected TextView presetNameText;
    protected TextView editPresetText;
    protected TextView descriptionText;
    protected TextView editTimestampText;
    protected ExpandArrow expandArrow;
    protected SymbolView lockSymbolView;
    protected SymbolView saveChannelSymbolView;
    protected SymbolView resetPresetSymbolView;
    protected SymbolView saveNameSymbolView;
    protected View editPresetView;
    protected View contentView;
    protected SpinnerView loadingBar;
    protected EditText nameEditText;

    protected InputMethodManager inputMethodManager;
    protected ColorStateList channelTextColor;
    protected ColorStateList selectedChannelTextColor;
    protected Drawable slotBackground;
    protected Drawable selectedSlotBackground;
    protected int brightTextColor;
    protected int textColor;

    private final TranslationProvider translations = ServiceLocator.get(TranslationProvider.class);

    private MemoryChannel model;

    /**
     * Model changes can come from any thread; refreshHeader is posted to the main thread by the
     * `_` subclass.
     */
    private final ParameterSet.Observer modelObserver = new ParameterSet.Observer() {
        @Override
        public void onReset() {
            refreshHeader();
        }

        @Override
        public void onChanged() {
            refreshHeader();
        }
    };

    public MemoryChannelHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void initViews() {
        lockSymbolView.setSymbol(SymbolUI.LOCK);
        saveChannelSymbolView.setSymbol(SymbolUI.MEMORY_CHANNEL_SAVE);
        resetPresetSymbolView.setSymbol(SymbolUI.CLOSE);
        saveNameSymbolView.setSymbol(SymbolUI.CHECK);

        // Both end the editing by taking the focus away; reset first puts the stored name back.
        saveNameSymbolView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                nameEditText.clearFocus();
            }
        });
        resetPresetSymbolView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                nameEditText.setText(model.getName().trim());
                nameEditText.clearFocus();
            }
        });

        editPresetView.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
        showExpanded(false);
    }

    @Override
    public void setModel(MemoryChannel model) {
        this.model = model;
        model.addObserver(modelObserver);
        refreshHeader();
    }

    @Override
    public void destroy() {
        if (model != null) {
            model.removeObserver(modelObserver);
        }
        loadingBar.stopSpinning();
    }

    /**
     * Shows the channel's current number, name and process. The lock and save marks belong to a
     * restore in progress (focus, hide); MemoryChannel's isReadOnly reports the
     * WiseFusion flag, not a lock.
     */
    public void refreshHeader() {
        channelNumberText.setText(String.valueOf(model.getNumber()));
        presetNameText.setText(getTitle());
        descriptionText.setText(translations.translate(model.getWeldingProcess().toString()));
        lockSymbolView.setVisibility(GONE);
        saveChannelSymbolView.setVisibility(GONE);
    }

    /**
     * Opens the name editor with the stored name and brings up the keyboard.
     */
    @Override
    public void refresh() {
        editPresetText.setText(translations.getString(R.string.caption_memory_channel_name_template,
                model.getNumber()));
        nameEditText.setText(model.getName().trim());
        nameEditText.setSelection(nameEditText.getText().length());
        contentView.setVisibility(GONE);
        editPresetView.setVisibility(VISIBLE);
        nameEditText.requestFocus();
    }

    /**
     * Leaving the name field stores the name and closes the editor.
     */
    protected void onNameFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            inputMethodManager.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            inputMethodManager.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
            model.setText(nameEditText.getText().toString());
            editPresetView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
            refreshHeader();
        }
    }

    /**
     * A restore into this channel has started.
     */
    public void focus() {
        lockSymbolView.setVisibility(GONE);
        saveChannelSymbolView.setVisibility(GONE);
        loadingBar.setVisibility(VISIBLE);
        loadingBar.spin();
    }

    /**
     * The restored data is written: the spinner gives way to the save mark.
     */
    public void hide() {
        loadingBar.stopSpinning();
        loadingBar.setVisibility(GONE);
        saveChannelSymbolView.setVisibility(VISIBLE);
    }

    /**
     * The restore is over, whatever its outcome: back to the channel's own state.
     */
    public void detach() {
        loadingBar.stopSpinning();
        loadingBar.setVisibility(GONE);
        refreshHeader();
    }

    @Override
    public void expand() {
        showExpanded(true);
    }

    @Override
    public void collapse() {
        showExpanded(false);
    }

    /**
     * Nothing to flip: the look follows expand and collapse.
     */
    @Override
    public void toggle() {
    }

    /**
     * An open channel is the selected one: its slot (the header) turns to the selected colours.
     */
    private void showExpanded(boolean expanded) {
        expandArrow.setExpanded(expanded);
        contentView.setBackground(expanded ? selectedSlotBackground : slotBackground);
        channelNumberText.setTextColor(expanded ? selectedChannelTextColor : channelTextColor);
        int color = expanded ? brightTextColor : textColor;
        expandArrow.setColor(color);
        presetNameText.setTextColor(color);
        descriptionText.setTextColor(color);
        editTimestampText.setTextColor(color);
        lockSymbolView.setTextColor(color);
        saveChannelSymbolView.setTextColor(color);
    }

    /**
     * A blank name falls back to the numbered caption.
     */
    private String getTitle() {
        String name = model.getName().trim();
        if (name.isEmpty()) {
            name = translations.getString(R.string.caption_memory_channel_name_template, model.getNumber());
        }
        return name;
    }
}
