package com.welsatix.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

/**
 * Used to create the UI elements below the title in the dialog.
 */
@SuppressWarnings({"SerializableHasSerializationMethods", "SerializableInnerClassWithNonSerializableOuterClass"})
public interface ConfirmationDialogFragment$ExtraContentProvider extends Serializable
{
    // The fragment adds the returned view to parent itself, so do not attach it here.
    View createContent(Context context, ViewGroup parent);
}
