/*
 * Subclass of WireFeederBackupView that binds its views. The constructor registers the object with
 * a private notifier, and the first onFinishInflate inflates R.layout.backup_row and fires that
 * notifier. onViewChanged then assigns the inherited fields and click handlers before initViews.
 * The inherited view fields are assigned only in onViewChanged, so code must not rely on them
 * before the first onFinishInflate.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Built in code through build, which inflates the backup row layout into the view, binds the
 * children, wires the header and action clicks and calls initViews.
 */
public final class WireFeederBackupView_
        extends WireFeederBackupView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate; later calls then skip inflating, which would otherwise add
     * a second copy of the row's children.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Owned by this instance with only this view registered, so notifyViewChanged here reaches
     * only this object's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WireFeederBackupView_(Context context) {
        super(context);
        // Registering before any inflation ensures the listener exists when onFinishInflate fires
        // the notifier.
        init_();
    }

    public static WireFeederBackupView build(Context context) {
        WireFeederBackupView_ instance = new WireFeederBackupView_(context);
        // A view made in code gets no onFinishInflate from the framework, so build calls it;
        // without it the fields and listeners stay unset.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated and bound only on the first call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.backup_row, this);
            // Hands this view over as the HasViews source, which runs onViewChanged.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers with this instance's notifier only, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Putting the previous notifier back leaves the shared current notifier unchanged by this
        // constructor.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null; a view of a different type under an id makes its cast throw
        // ClassCastException.
        headerView = hasViews.internalFindViewById(R.id.backupHeader);
        symbolView = ((SymbolView) hasViews.internalFindViewById(R.id.backupSymbol));
        nameEdit = ((EditText) hasViews.internalFindViewById(R.id.backupName));
        statusText = ((TextView) hasViews.internalFindViewById(R.id.backupStatus));
        contentContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.backupContent));
        actionsView = hasViews.internalFindViewById(R.id.backupActions);
        restoreButton = hasViews.internalFindViewById(R.id.backupRestore);
        // Rename and delete stay local, so later they can be reached only through findViewById.
        View renameButton = hasViews.internalFindViewById(R.id.backupRename);
        View deleteButton = hasViews.internalFindViewById(R.id.backupDelete);
        // Listeners are attached only to views that were found.
        if (headerView != null) {
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The qualified super call reaches the superclass handler from inside the
                    // anonymous listener; the clicked view is dropped.
                    WireFeederBackupView_.super.onHeaderClicked();
                }
            });
        }
        if (restoreButton != null) {
            restoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WireFeederBackupView_.super.onRestoreClicked();
                }
            });
        }
        if (renameButton != null) {
            renameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WireFeederBackupView_.super.onRenameClicked();
                }
            });
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WireFeederBackupView_.super.onDeleteClicked();
                }
            });
        }
        // Called only after all found views are assigned and wired.
        initViews();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched T fails with ClassCastException where the caller casts or
        // assigns the result.
        return (T) findViewById(id);
    }
}
