/*
 * Dialog callback that opens the NFC settings when the user confirms; it keeps no activity
 * reference and receives the host at confirmation time.
 */
package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.fragments.ConfirmationDialogFragment$ConfirmationDialogListener;

import java.io.Serializable;

class MainActivity$NfcDialogListener implements ConfirmationDialogFragment$ConfirmationDialogListener<MainActivity>, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public void onConfirmed(MainActivity host) {
        host.openNfcSettings();
    }
}
