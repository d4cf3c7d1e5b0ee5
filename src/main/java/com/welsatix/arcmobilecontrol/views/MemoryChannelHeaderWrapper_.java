/*
 * Supplies MemoryChannelHeaderWrapper with dimensions and system services, binds its content pager
 * and moves swipe-menu button changes onto the main thread. Each of the three constructors sets up
 * the same state and registers with the notifier. Resources load at once, while the pager lookup
 * and initContent wait for the first onFinishInflate. expandButton, collapseButton and resetButton
 * run inline on the main thread and are posted from any other thread.
 */
package com.welsatix.arcmobilecontrol.views;

import android.view.View;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.welsatix.arcmobilecontrol.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemoryChannelHeaderWrapper_ extends MemoryChannelHeaderWrapper
    implements HasViews, OnViewChangedListener
{

    private boolean injected;
    private final OnViewChangedNotifier injector;
    private Handler handler;

    /**
     * Each constructor delegates to the matching superclass constructor, then repeats the same
     * setup.
     */
    public MemoryChannelHeaderWrapper_(Context context)
    {
        super(context);
        injected = false;
        injector = new OnViewChangedNotifier();
        handler = new Handler(Looper.getMainLooper());
        injectDependencies();
    }

    public MemoryChannelHeaderWrapper_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        injected = false;
        injector = new OnViewChangedNotifier();
        handler = new Handler(Looper.getMainLooper());
        injectDependencies();
    }

    public MemoryChannelHeaderWrapper_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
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
        // Pixel sizes are resolved once from dimension resources; itemHeight uses the channel item
        // height, which both height getters return.
        buttonSpacing = resources.getDimensionPixelSize(R.dimen.swipe_menu_button_spacing);
        buttonPadding = resources.getDimensionPixelSize(R.dimen.swipe_menu_button_padding_edit_channel);
        tabletPageMargin = resources.getDimensionPixelSize(R.dimen.tabletPageMargin);
        itemHeight = resources.getDimensionPixelSize(R.dimen.channelItemHeight);
        // These are the service name strings for the window manager and the layout inflater.
        windowManager = (WindowManager)getContext().getSystemService("window");
        inflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        pager = (ViewPager)hasViews.internalFindViewById(R.id.contentPager);
        // initContent runs only after the pager is bound, and the injected flag limits it to one
        // run per instance.
        initContent();
    }

    // Runs directly on the main thread, otherwise posts to it
    @Override
    public void expandButton(final SwipeMenuButton button)
    {
        // Unlike HeaderView_, the work runs synchronously when the caller is already on the main
        // thread, so its effect is visible on return; from another thread it is queued and the
        // call returns first.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
            super.expandButton(button);
        else
            handler.post(new Runnable() {

                public void run()
                {
                    MemoryChannelHeaderWrapper_.super.expandButton(button);
                }
            });
    }

    @Override
    public void collapseButton(final SwipeMenuButton button)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
            super.collapseButton(button);
        else
            handler.post(new Runnable() {

                public void run()
                {
                    MemoryChannelHeaderWrapper_.super.collapseButton(button);
                }
            });
    }

    @Override
    public void resetButton(final SwipeMenuButton button)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
            super.resetButton(button);
        else
            handler.post(new Runnable() {

                public void run()
                {
                    MemoryChannelHeaderWrapper_.super.resetButton(button);
                }
            });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
