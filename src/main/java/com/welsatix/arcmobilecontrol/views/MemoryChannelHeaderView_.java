/*
 * Supplies MemoryChannelHeaderView with its resources, system services and child views, and keeps
 * its header refresh on the main thread. Colors, drawables and the input method manager load in
 * the constructor, so they are set before inflation completes. Child views are found only when
 * onFinishInflate first fires the notifier, and initViews then runs with every field in place.
 * refreshHeader is always queued on the main looper.
 */
package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.view.ExpandArrow;
import com.welsatix.view.SpinnerView;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemoryChannelHeaderView_ extends MemoryChannelHeaderView
    implements HasViews, OnViewChangedListener
{

    private boolean injected;
    private final OnViewChangedNotifier injector;
    private Handler handler;

    public MemoryChannelHeaderView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        injected = false;
        injector = new OnViewChangedNotifier();
        handler = new Handler(Looper.getMainLooper());
        injectDependencies();
    }

    @Override
    public void onFinishInflate()
    {
        if(!injected)
        {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies()
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getContext().getResources();
        // Loads two color state lists and two background drawables as normal and selected pairs,
        // plus two plain text colors.
        channelTextColor = resources.getColorStateList(R.color.memory_slot_channel_text_color);
        selectedChannelTextColor = resources.getColorStateList(R.color.memory_slot_channel_text_color_selected);
        selectedSlotBackground = resources.getDrawable(R.drawable.memory_slot_selected_background);
        slotBackground = resources.getDrawable(R.drawable.memory_slot_background);
        brightTextColor = resources.getColor(R.color.text_bright);
        textColor = resources.getColor(R.color.text);
        // The string is the input method service name, and the result is cast to
        // InputMethodManager.
        inputMethodManager = (InputMethodManager)getContext().getSystemService("input_method");
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        channelNumberText = (TextView)hasViews.internalFindViewById(R.id.channelNumberText);
        expandArrow = (ExpandArrow)hasViews.internalFindViewById(R.id.contentExpandArrow);
        lockSymbolView = (SymbolView)hasViews.internalFindViewById(R.id.lockSymbolView);
        presetNameText = (TextView)hasViews.internalFindViewById(R.id.presetNameText);
        // editPresetView and contentView are plain View fields, so no cast is needed.
        editPresetView = hasViews.internalFindViewById(R.id.editPresetView);
        saveChannelSymbolView = (SymbolView)hasViews.internalFindViewById(R.id.saveChannelSymbolView);
        resetPresetSymbolView = (SymbolView)hasViews.internalFindViewById(R.id.resetPresetSymbolView);
        loadingBar = (SpinnerView)hasViews.internalFindViewById(R.id.loadingBar);
        editPresetText = (TextView)hasViews.internalFindViewById(R.id.editPresetText);
        contentView = hasViews.internalFindViewById(R.id.contentView);
        nameEditText = (EditText)hasViews.internalFindViewById(R.id.nameEditText);
        saveNameSymbolView = (SymbolView)hasViews.internalFindViewById(R.id.saveNameSymbolView);
        descriptionText = (TextView)hasViews.internalFindViewById(R.id.descriptionText);
        editTimestampText = (TextView)hasViews.internalFindViewById(R.id.editTimestampText);
        // The focus listener is attached only when the layout contains the name field; without it,
        // onNameFocusChanged is never called from here.
        if(nameEditText != null)
            nameEditText.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

                public void onFocusChange(View view, boolean flag)
                {
                    onNameFocusChanged(flag);
                }
            });
        // Runs after every child field is assigned and the focus listener is attached, so
        // initViews can use all of them.
        initViews();
    }

    // Always posted to the main thread
    @Override
    public void refreshHeader()
    {
        // Queued even when already on the main thread, so the refresh happens after the current
        // call returns rather than inside it.
        handler.post(new Runnable() {

            public void run()
            {
                MemoryChannelHeaderView_.super.refreshHeader();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
