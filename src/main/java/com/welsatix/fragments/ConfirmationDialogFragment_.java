/*
 * Concrete fragment that the builder creates. It inflates the dialog layout, finds the views,
 * wires the button click listeners and then calls applyBuilder once the views exist. During
 * onCreate it installs its own OnViewChangedNotifier and registers itself, so onViewCreated later
 * calls onViewChanged on this fragment. View lookups go through contentView_, which is set from
 * onCreateView until onDestroyView.
 */
package com.welsatix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsatix.view.SymbolView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Confirmation fragment, which can contain arbitrary content View below the text message,
 * That can be provided by attaching an instance of the {@link com.welsatix.fragments.ConfirmationDialogFragment$ExtraContentProvider} to the builder.
 * <ul><li>The title is needed.
 * <li>The cancel button cannot present, if a dialog is needed which cannot be cancelled.</ul>
 */
@SuppressWarnings({"UnusedDeclaration", "InjectViewIdMismatch"})
public final class ConfirmationDialogFragment_ extends ConfirmationDialogFragment implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in injectExtras lands on it.
        // The previous notifier is put back after super.onCreate, which leaves the static current
        // notifier as it was.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null rather than throwing when no view exists, that is before onCreateView or
        // after onDestroyView.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A view from the parent class takes precedence, and the dialog layout is inflated only
        // when super returns null. attachToRoot is false because the fragment manager adds the
        // returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if ((contentView_ == null)) {
            contentView_ = inflater.inflate(2130903051, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView(), so later lookups yield null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void injectExtras(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View hasViews, Bundle savedInstanceState) {
        super.onViewCreated(hasViews, savedInstanceState);
        // Fires onViewChanged only after the view hierarchy exists, so the lookups through
        // internalFindViewById find the views.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Fills the protected view fields of the parent class by id, and an id that is not in the
        // layout leaves its field null. applyBuilder runs last because it reads these fields and
        // sets their text, colors and visibility.
        cancelButton = (TextView) hasViews.internalFindViewById(2131165247);
        messageView = (TextView) hasViews.internalFindViewById(2131165244);
        extraContentContainer = (FrameLayout) hasViews.internalFindViewById(2131165245);
        symbolView = (SymbolView) hasViews.internalFindViewById(2131165242);
        titleView = (TextView) hasViews.internalFindViewById(2131165243);
        confirmButton = (TextView) hasViews.internalFindViewById(2131165248);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new ConfirmationDialogFragment_$CancelClickListener(this));
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new ConfirmationDialogFragment_$ConfirmClickListener(this));
        }
        applyBuilder();
    }
}
