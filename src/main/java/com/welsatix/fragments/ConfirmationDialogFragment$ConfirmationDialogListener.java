package com.welsatix.fragments;

import android.app.Activity;

import java.io.Serializable;

/**
 * Used to notify, that the dialog was confirmed.
 *
 * @param <T> Type of the activity to get callback from.
 */
@SuppressWarnings({"SerializableHasSerializationMethods", "SerializableInnerClassWithNonSerializableOuterClass"})
public interface ConfirmationDialogFragment$ConfirmationDialogListener<T extends Activity> extends Serializable
{
    // Called on a confirm click, and from p() when a non-cancelable dialog ends unconfirmed.
    void onConfirmed(T activity);
}
