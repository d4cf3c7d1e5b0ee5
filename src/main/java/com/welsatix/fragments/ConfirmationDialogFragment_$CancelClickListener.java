/*
 * Implements View.OnClickListener by ignoring the clicked view and calling onCancelClicked on the
 * ConfirmationDialogFragment_ passed to its constructor.
 */
package com.welsatix.fragments;

import android.view.View;

/**
 * Forwards cancel-button clicks to the fragment it holds.
 */
class ConfirmationDialogFragment_$CancelClickListener implements View.OnClickListener {
    final ConfirmationDialogFragment_ fragment;

    ConfirmationDialogFragment_$CancelClickListener(final ConfirmationDialogFragment_ confirmationDialogFragment_) {
        this.fragment = confirmationDialogFragment_;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.onCancelClicked();
    }
}
