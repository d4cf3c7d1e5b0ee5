/*
 * Keeps rebuildGroups and the four change callbacks of BackupListView on the main thread. Each of
 * these five overrides compares the current thread with the main looper's thread: on it, the
 * parent method runs at once; off it, a small Runnable holding the view and argument is posted to
 * mainHandler, and when it runs the same override is called again and takes the direct path.
 * Posted calls run later in posting order, and the caller returns without waiting for them. An
 * OnViewChangedNotifier is also fired once, on the first onFinishInflate.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import android.view.View;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.welsatix.arcmobilecontrol.backups.Backup;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;
import com.welsatix.arcmobilecontrol.backups.SystemSettingsBackup;
import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BackupListView_ extends BackupListView implements HasViews {
    /**
     * Guards notifyViewChanged so it fires on the first onFinishInflate only, even if inflation
     * finishes again.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whichever thread built
     * the view.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public BackupListView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateRestoreState();
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Fires before the parent's onFinishInflate runs.
            injector.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    private void updateRestoreState() {
        // Installs this view's notifier and immediately puts the previous one back
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(injector));
    }

    @Override
    public void rebuildGroups() {
        // The same main-thread test guards each method below; only the direct branch touches the
        // parent implementation.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.rebuildGroups();
        } else {
            // Each off-thread call posts its own task; repeated calls are not merged, so three
            // calls give three rebuilds.
            mainHandler.post(new BackupListView_$RebuildGroupsTask(this));
        }
    }

    @Override
    public void onSystemSettingsChanged(final SystemSettingsBackup backup) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onSystemSettingsChanged(backup);
        } else {
            // The task holds this same backup object, so changes made to it before the task runs
            // are what the parent method sees.
            mainHandler.post(new BackupListView_$SystemSettingsChangedTask(this, backup));
        }
    }

    @Override
    public void onMemoryChannelChanged(final MemoryChannelBackup backup) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onMemoryChannelChanged(backup);
        } else {
            mainHandler.post(new BackupListView_$MemoryChannelChangedTask(this, backup));
        }
    }

    @Override
    public void onBackupChanged(final Backup backup) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onBackupChanged(backup);
        } else {
            mainHandler.post(new BackupListView_$BackupChangedTask(this, backup));
        }
    }

    @Override
    public void onWireFeederChanged(final WireFeederBackup backup) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onWireFeederChanged(backup);
        } else {
            mainHandler.post(new BackupListView_$WireFeederChangedTask(this, backup));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong T shows up as a ClassCastException at the caller's assignment,
        // and an unknown id yields null.
        return (T) findViewById(id);
    }
}
