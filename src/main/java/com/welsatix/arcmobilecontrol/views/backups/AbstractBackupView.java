package com.welsatix.arcmobilecontrol.views.backups;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.ServiceLocator;
import com.welsatix.arcmobilecontrol.backups.Backup;
import com.welsatix.arcmobilecontrol.backups.BackupException;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage;
import com.welsatix.arcmobilecontrol.models.BackupRestore;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.fragments.ConfirmationDialogFragment$Builder;
import com.welsatix.fragments.ConfirmationDialogFragment$ConfirmationDialogListener;
import com.welsatix.fragments.ConfirmationDialogFragment$ExtraContentProvider;
import com.welsatix.internationalization.TranslationProvider;
import com.welsatix.view.SymbolView;
import com.welsatix.view.Toasts;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Row of the backup drawer for one backup. Tapping the header expands the row, which then shows
 * the subclass's content view and the Restore, Rename and Delete actions. Restore is offered only
 * while a BackupRestore is set, that is while a machine is connected. A locked row, the preview in
 * the delete dialog, neither expands nor offers actions. The views are bound by the generated
 * subclasses, which then call initViews.
 */
public abstract class AbstractBackupView<T extends Backup> extends LinearLayout {
    static final Logger LOG = LoggerFactory.getLogger(AbstractBackupView.class);

    /**
     * Shows the backup in the delete dialog and deletes it once the dialog is confirmed. It is
     * kept in the dialog's arguments, so it must serialize.
     */
    public interface DialogListener extends ConfirmationDialogFragment$ExtraContentProvider {
        void confirmDelete(Activity activity);

        @Override
        View createContent(Context context, ViewGroup parent);
    }

    protected View headerView;
    protected SymbolView symbolView;
    protected EditText nameEdit;
    protected TextView statusText;
    protected ViewGroup contentContainer;
    protected View actionsView;
    protected View restoreButton;

    protected T model;

    private BackupRestore restore;
    private boolean locked;
    private boolean expanded;
    private boolean renaming;
    private View contentView;

    public AbstractBackupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public static ConfigBackupStorage getConfigBackupStorage() {
        return ServiceLocator.get(ConfigBackupStorage.class);
    }

    /**
     * Tells the user that a backup was deleted.
     */
    public static void showToast() {
        ServiceLocator.get(Toasts.class).showMessageResource(R.string.backup_deleted);
    }

    /**
     * Runs once the views are bound. A rename ends with Done, Enter or when the field loses focus.
     */
    protected void initViews() {
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    finishRename();
                }
                // Not consumed, so the keyboard still closes.
                return false;
            }
        });
        nameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    finishRename();
                }
            }
        });
    }

    /**
     * Makes the row a plain preview. Call it before setModel.
     */
    public void lock() {
        locked = true;
    }

    public void setModel(T model) {
        this.model = model;
        onReset();
        refresh();
    }

    /**
     * Set by the list on every rebuild; null while no machine is connected.
     */
    void setRestore(BackupRestore restore) {
        this.restore = restore;
        restoreButton.setVisibility(restore != null ? VISIBLE : GONE);
    }

    boolean isExpanded() {
        return expanded;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;

        // The content is built on the first expansion and kept for later ones.
        if (expanded && contentView == null) {
            contentView = createContentView(contentContainer);
            if (contentView != null) {
                contentContainer.addView(contentView);
            }
        }
        contentContainer.setVisibility(expanded && contentView != null ? VISIBLE : GONE);
        actionsView.setVisibility(expanded ? VISIBLE : GONE);
        setBackgroundResource(expanded ? getExpandedBackgroundId() : 0);

        statusText.setText(formatStatus(expanded));
        onExpandedChanged(expanded);
    }

    /**
     * Replaces the status line, e.g. while the backup is restored. refresh puts the status back.
     */
    void showStatusMessage(int textId) {
        statusText.setText(textId);
    }

    /**
     * Leaves renaming: the name field is no longer editable.
     */
    protected void onReset() {
        // Cleared before the field is disabled, because losing focus calls finishRename again.
        renaming = false;
        nameEdit.setEnabled(false);
    }

    /**
     * Shows the model. Subclasses add their own parts.
     */
    protected void refresh() {
        symbolView.setSymbol(getSymbol());
        symbolView.setTextColor(getResources().getColor(getSymbolColorId()));
        nameEdit.setTextColor(getResources().getColor(getNameColorId()));
        nameEdit.setText(getDisplayName());
        statusText.setText(formatStatus(expanded));
    }

    protected abstract void saveBackup() throws BackupException;

    protected abstract void performRestore(BackupRestore restore);

    /**
     * Shown while the backup has no name of its own.
     */
    protected abstract String getDefaultName();

    protected abstract Symbol getSymbol();

    /**
     * Text of the status line below the name, for the collapsed or the expanded row.
     */
    protected abstract String formatStatus(boolean expanded);

    protected abstract DialogListener getConfirmDeleteListener();

    protected int getSymbolColorId() {
        return R.color.backup_symbol;
    }

    protected int getNameColorId() {
        return R.color.text;
    }

    /**
     * Background resource of the expanded row.
     */
    protected int getExpandedBackgroundId() {
        return R.color.backup_row_expanded;
    }

    protected void onExpandedChanged(boolean expanded) {
    }

    /**
     * Content shown below the header while expanded; null for none. It is not attached here.
     */
    protected View createContentView(ViewGroup parent) {
        return null;
    }

    protected String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    protected String translate(String key) {
        return ServiceLocator.get(TranslationProvider.class).translate(key);
    }

    protected void onHeaderClicked() {
        if (!locked && !renaming) {
            setExpanded(!expanded);
        }
    }

    protected void onRestoreClicked() {
        if (restore != null) {
            // The restore asks its questions in the screen's dialog container, below the drawer.
            closeDrawer();
            performRestore(restore);
        }
    }

    protected void onRenameClicked() {
        renaming = true;
        nameEdit.setEnabled(true);
        nameEdit.requestFocus();
        nameEdit.setSelection(nameEdit.getText().length());
        getInputMethodManager().showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void onDeleteClicked() {
        final DialogListener listener = getConfirmDeleteListener();
        closeDrawer();
        new ConfirmationDialogFragment$Builder(R.string.backup_delete_title, R.string.backup_delete_message,
                new DeleteConfirmedListener(listener))
                .setExtraContentProvider(listener)
                .setConfirmTextId(R.string.backup_delete_verb)
                .setConfirmColorId(R.color.dangerous)
                .show((FragmentHost) getContext(), "DeleteBackup");
    }

    /**
     * Stores a changed, non-empty name. If storing fails, the old name stays.
     */
    private void finishRename() {
        if (!renaming) {
            return;
        }

        final String newName = nameEdit.getText().toString().trim();
        getInputMethodManager().hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);

        if (!newName.isEmpty() && !newName.equals(getDisplayName())) {
            final String oldName = model.getName();
            model.setName(newName);
            try {
                saveBackup();
            } catch (BackupException e) {
                LOG.warn("Failed to rename backup.", e);
                model.setName(oldName);
            }
        }

        onReset();
        refresh();
    }

    private String getDisplayName() {
        final String name = model.getName();
        return name != null && !name.isEmpty() ? name : getDefaultName();
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void closeDrawer() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof DrawerLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((DrawerLayout) parent).closeDrawers();
        }
    }

    /**
     * Hands the confirmation of the delete dialog to the row's DialogListener.
     */
    static class DeleteConfirmedListener implements ConfirmationDialogFragment$ConfirmationDialogListener<Activity> {
        private static final long serialVersionUID = 1L;

        private final DialogListener listener;

        DeleteConfirmedListener(final DialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConfirmed(final Activity activity) {
            listener.confirmDelete(activity);
        }
    }
}
