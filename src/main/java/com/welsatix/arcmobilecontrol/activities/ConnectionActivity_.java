/*
 * Subclass of ConnectionActivity that wires views, retained state and threading around the
 * superclass's logic, using AndroidAnnotations helpers. During onCreate it installs its own
 * notifier, copies retained fields from the holder back into the activity, then sets the layout.
 * Each setContentView override fires the notifier, which calls onViewChanged to bind the view
 * fields and hook up the favorite button. On a configuration change the same fields are packed
 * into a ConnectionActivity_$NonConfigurationInstancesHolder together with the superclass's own
 * retained object. The remaining overrides reroute superclass calls: UI-facing ones run on the
 * main thread, either directly or through a main-looper Handler, and the restore, selection and
 * tree-rebuild work runs on BackgroundExecutor.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.Tree;
import com.welsatix.arcmobilecontrol.views.ConnectionView;
import com.welsatix.arcmobilecontrol.views.HeaderView;
import com.welsatix.arcmobilecontrol.views.WeldDataView;
import com.welsatix.arcmobilecontrol.views.backups.BackupListView;
import com.welsatix.core.memorychannel.MemoryChannel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.os.Build;

public final class ConnectionActivity_ extends ConnectionActivity implements HasViews, OnViewChangedListener
{
    /**
     * Notifier owned by this activity; onCreate installs it only while restoreState and
     * super.onCreate run, so listener registration lands on it, and every setContentView override
     * fires it.
     */
    private final OnViewChangedNotifier viewHelper   = new OnViewChangedNotifier();

    /**
     * Bound to the main looper in the constructor, so every Runnable posted here runs on the UI
     * thread, in posting order, after the current main-thread task returns.
     */
    private Handler uiHandler;

    public ConnectionActivity_()
    {
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Wraps the retained state in the holder built by setupPanelListener, so the single object
     * Android keeps across the change carries both this class's fields and the superclass's value.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return setupPanelListener();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The value returned here is handed back to replaceNotifier after super.onCreate, so viewHelper is
        // only swapped in for the span of this setup.
        OnViewChangedNotifier c1 = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Runs before super.onCreate, so the superclass already sees the restored fields, such as
        // panelExpanded, during its own setup.
        restoreState(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(c1);
        // Called after the old notifier is back in place; the override still fires viewHelper
        // directly, so onViewChanged has bound the view fields by the time this call returns.
        setContentView(0x7f030011);
    }

    /**
     * Registers this activity with whichever notifier is currently installed, which is viewHelper
     * because onCreate swapped it in first, then resolves the inflater and copies retained fields
     * back. It reads the holder through super.getLastCustomNonConfigurationInstance(), because
     * this class's own override returns only the inner customInstance. On a first launch no holder
     * exists, and the fields keep their defaults.
     */
    private void restoreState(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = (LayoutInflater)getSystemService("layout_inflater");
        ConnectionActivity_$NonConfigurationInstancesHolder nonconfigurationinstancesholder = (ConnectionActivity_$NonConfigurationInstancesHolder)super.getLastCustomNonConfigurationInstance();
        if(nonconfigurationinstancesholder != null)
        {
            settingsShown = nonconfigurationinstancesholder.settingsShown;
            scrollState = nonconfigurationinstancesholder.scrollState;
            panelExpanded = nonconfigurationinstancesholder.panelExpanded;
            reconnecting = nonconfigurationinstancesholder.reconnecting;
            expandedItems = nonconfigurationinstancesholder.expandedItems;
            graphId = nonconfigurationinstancesholder.graphId;
            connecting = nonconfigurationinstancesholder.connecting;
        }
    }

    /**
     * All three setContentView forms notify viewHelper once the view tree exists, which is what
     * triggers onViewChanged; replacing the content view again rebinds every view field.
     */
    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    /**
     * Calls onBackPressed only when the version, key-code and first-press conditions all hold, and
     * always passes the event on to super afterwards.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if(Build.VERSION.SDK_INT < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    /**
     * Binds view fields by id after each content change. A field becomes null when its id is not
     * in the current layout, and the favorite click listener is attached only when that view
     * exists. setupMenu runs last, after every field above has been assigned.
     */
    @Override
    public void onViewChanged(HasViews container)
    {
        connectionView = (ConnectionView)container.internalFindViewById(R.id.connectionView);
        weldDataView = (WeldDataView)container.internalFindViewById(R.id.weld_data_view);
        headerView = (HeaderView)container.internalFindViewById(R.id.headerView);
        secondaryWeldDataView = (WeldDataView)container.internalFindViewById(R.id.secondaryWeldDataView);
        backupListView = (BackupListView)container.internalFindViewById(R.id.backups);
        slidingPanel = (SlidingUpPanelLayout)container.internalFindViewById(R.id.slidingPanel);
        View view = container.internalFindViewById(R.id.favorite);
        if(view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    handleEscape();
                }
            });
        }
        setupMenu();
    }

    /**
     * Superclass code that calls this gets back only its own retained value, never the holder
     * wrapped around it.
     */
    @Override
    public Object getLastCustomNonConfigurationInstance() {
        ConnectionActivity_$NonConfigurationInstancesHolder nonconfigurationinstancesholder = (ConnectionActivity_$NonConfigurationInstancesHolder)super.getLastCustomNonConfigurationInstance();
        // Null when no holder was kept, otherwise the value that super.onRetainCustomNonConfigurationInstance() returned when the state
        // was collected.
        return nonconfigurationinstancesholder != null ? nonconfigurationinstancesholder.customInstance : null;
    }

    // Collects the state kept across configuration changes.
    public ConnectionActivity_$NonConfigurationInstancesHolder setupPanelListener()
    {
        ConnectionActivity_$NonConfigurationInstancesHolder nonconfigurationinstancesholder = new ConnectionActivity_$NonConfigurationInstancesHolder();
        // Keeps the superclass's own value alongside this class's fields, so getLastCustomNonConfigurationInstance() can return it
        // later.
        nonconfigurationinstancesholder.customInstance = super.onRetainCustomNonConfigurationInstance();
        // Fields are copied by reference, so scrollState and expandedItems reach the next instance
        // as the same objects rather than as serialized copies.
        nonconfigurationinstancesholder.settingsShown = settingsShown;
        nonconfigurationinstancesholder.scrollState = scrollState;
        nonconfigurationinstancesholder.panelExpanded = panelExpanded;
        nonconfigurationinstancesholder.reconnecting = reconnecting;
        nonconfigurationinstancesholder.expandedItems = expandedItems;
        nonconfigurationinstancesholder.graphId = graphId;
        nonconfigurationinstancesholder.connecting = connecting;
        return nonconfigurationinstancesholder;
    }

    /**
     * Runs inline when already on the main thread. From any other thread the call is posted to
     * uiHandler and returns at once, so the superclass work happens later and the caller cannot
     * rely on its effects yet. markChannelRestored, beginRestore, hideConnecting, endRestore,
     * onCopyStarted, recordRestoreProgress, failChannelRestore, showConnecting and onCopyFinished
     * use this same pattern.
     */
    @Override
    public void startChannelRestore(final int index)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.startChannelRestore(index);
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.startChannelRestore(index);
                }
            });
        }
    }

    @Override
    public void markChannelRestored(final int index)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.markChannelRestored(index);
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.markChannelRestored(index);
                }
            });
        }
    }

    @Override
    public void beginRestore(final String name)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.beginRestore(name);
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.beginRestore(name);
                }
            });
        }
    }

    /**
     * Always posts, even from the main thread, so the superclass handler runs after the current
     * task finishes rather than inside this call. showPanel, hidePanel, collapsePanel,
     * restoreScrollState and setTree follow the same always-post pattern.
     */
    @Override
    public void onConnectFailed()
    {
        uiHandler.post(new Runnable() {

            @Override
            public void run()
            {
                ConnectionActivity_.super.onConnectFailed();
            }
        });
    }

    @Override
    public void hideConnecting()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.hideConnecting();
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.hideConnecting();
                }
            });
        }
    }

    @Override
    public void showPanel()
    {
        uiHandler.post(new Runnable() {

            @Override
            public void run()
            {
                ConnectionActivity_.super.showPanel();
            }
        });
    }

    @Override
    public void hidePanel()
    {
        uiHandler.post(new Runnable() {

            @Override
            public void run()
            {
                ConnectionActivity_.super.hidePanel();
            }
        });
    }

    @Override
    public void endRestore(final String name)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.endRestore(name);
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.endRestore(name);
                }
            });
        }
    }

    @Override
    public void onCopyStarted()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.onCopyStarted();
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.onCopyStarted();
                }
            });
        }
    }

    @Override
    public void collapsePanel()
    {
        uiHandler.post(new Runnable() {

            @Override
            public void run()
            {
                ConnectionActivity_.super.collapsePanel();
            }
        });
    }

    @Override
    public void recordRestoreProgress(final String name)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.recordRestoreProgress(name);
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.recordRestoreProgress(name);
                }
            });
        }
    }

    @Override
    public void failChannelRestore(final int index)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.failChannelRestore(index);
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.failChannelRestore(index);
                }
            });
        }
    }

    /**
     * Because it is queued, this runs after any Runnable already waiting on uiHandler, for example
     * a setTree posted earlier from the same thread.
     */
    @Override
    public void restoreScrollState()
    {
        uiHandler.post(new Runnable() {

            @Override
            public void run()
            {
                ConnectionActivity_.super.restoreScrollState();
            }
        });
    }

    @Override
    public void showConnecting()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showConnecting();
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.showConnecting();
                }
            });
        }
    }

    /**
     * The Tree object is captured and handed to the superclass on the main thread; changes the
     * caller makes to it before the Runnable runs are visible there.
     */
    @Override
    public void setTree(final Tree tree)
    {
        uiHandler.post(new Runnable() {

            @Override
            public void run()
            {
                ConnectionActivity_.super.setTree(tree);
            }
        });
    }

    @Override
    public void onCopyFinished()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.onCopyFinished();
        }
        else
        {
            uiHandler.post(new Runnable() {

                @Override
                public void run()
                {
                    ConnectionActivity_.super.onCopyFinished();
                }
            });
        }
    }

    @Override
    public void doRestoreSystemSettings(final String name)
    {
        // The superclass work is wrapped and passed to BackgroundExecutor.execute instead of being called
        // directly.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute()
            {
                try
                {
                    // Runs on a BackgroundExecutor worker, so any calls it makes to the
                    // thread-checking overrides above, such as beginRestore or showConnecting, are
                    // posted to uiHandler instead of running inline.
                    ConnectionActivity_.super.doRestoreSystemSettings(name);
                }
                catch(Throwable throwable)
                {
                    // Any failure, including errors, is handed to the process's default
                    // uncaught-exception handler instead of staying inside the executor; the other
                    // four background methods handle failures the same way.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    /**
     * Returns before the channel is selected; the MemoryChannel is captured by the task and used
     * on the worker thread.
     */
    @Override
    public void selectChannel(final MemoryChannel channel)
    {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute()
            {
                try
                {
                    ConnectionActivity_.super.selectChannel(channel);
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public void doRestoreWireFeeder(final String name)
    {
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute()
            {
                try
                {
                    ConnectionActivity_.super.doRestoreWireFeeder(name);
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public void doRestoreMemoryChannel(final String name, final int index)
    {
        // name and index are captured together in one task, so the superclass call sees exactly
        // the pair given here even when later calls queue more restores.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute()
            {
                try
                {
                    ConnectionActivity_.super.doRestoreMemoryChannel(name, index);
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    public void rebuildTree()
    {
        // Each call queues a separate task and nothing here merges repeated calls, so two calls
        // run the rebuild twice.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute()
            {
                try
                {
                    ConnectionActivity_.super.rebuildTree();
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    /**
     * Lets the notifier's listeners look up views through HasViews. Because of the unchecked cast,
     * a wrong view type surfaces as a ClassCastException where the result is assigned, as in the
     * casts in onViewChanged.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
