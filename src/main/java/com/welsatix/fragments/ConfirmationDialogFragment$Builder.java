package com.welsatix.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.welsatix.arcmobilecontrol.views.FragmentHost;

import java.io.Serializable;

/**
 * Builds a new dialog as defined by the builder.
 */
public class ConfirmationDialogFragment$Builder implements Serializable
{
    /**
     * The whole builder is serialized into the fragment's bundle, so the listener and content
     * provider must serialize with it.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Only one source per pair is used. The String constructor sets the ids to 0, the id
     * constructor sets the strings to null, and a non-null string wins.
     */
    final String title;
    final int titleId;

    final String message;
    final int messageId;

    final ConfirmationDialogFragment$ConfirmationDialogListener<?> listener;

    /**
     * Stays CONFIRMATION unless setError switches it to ERROR.
     */
    ConfirmationDialogFragment$DialogType type = ConfirmationDialogFragment$DialogType.CONFIRMATION;

    ConfirmationDialogFragment$ExtraContentProvider extraContentProvider;

    /**
     * null text with id 0 falls back to the fragment's default resource, for both buttons.
     */
    String confirmText;
    int confirmTextId;

    /**
     * 0 means use the colour for the dialog type.
     */
    int confirmColorId;

    String cancelText;
    int cancelTextId;

    /**
     * Hides the cancel button and makes p() notify the listener when nothing was confirmed.
     */
    boolean noCancel;

    /**
     * Constructor for creating the Builder.
     *
     * @param titleId   Resource id for the dialog title.
     * @param messageId Resource id for the dialog message.
     * @param listener  Confirmation Listener.
     */
    public ConfirmationDialogFragment$Builder(int titleId, int messageId, ConfirmationDialogFragment$ConfirmationDialogListener<?> listener)
    {
        title = null;
        this.titleId = titleId;
        message = null;
        this.messageId = messageId;
        this.listener = listener;
    }

    /**
     * Constructor for creating the Builder.
     *
     * @param title    The dialog title.
     * @param message  The dialog message.
     * @param listener Confirmation listener.
     */
    public ConfirmationDialogFragment$Builder(String title, String message, ConfirmationDialogFragment$ConfirmationDialogListener<?> listener)
    {
        this.title = title;
        this.titleId = 0;
        this.message = message;
        this.messageId = 0;
        this.listener = listener;
    }

    /**
     * Sets the text of the confirmation button.
     *
     * @param textId Dialog confirmation button text's resource id (a default text is used if not set).
     * @return This builder.
     */
    public ConfirmationDialogFragment$Builder setConfirmTextId(int textId)
    {
        this.confirmTextId = textId;
        return this;
    }

    /**
     * Sets the color of the confirmation button's text color.
     *
     * @param colorId Dialog confirmation button text's color id.
     * @return This builder.
     */
    public ConfirmationDialogFragment$Builder setConfirmColorId(int colorId)
    {
        this.confirmColorId = colorId;
        return this;
    }

    /**
     * Dialog cannot be cancelled.
     *
     * @return This builder.
     */
    public ConfirmationDialogFragment$Builder setNoCancel()
    {
        this.noCancel = true;
        return this;
    }

    /**
     * Used to set the error state for the dialog. Changes the icon, icon color, button colors and title color.
     *
     * @return This builder.
     */
    public ConfirmationDialogFragment$Builder setError()
    {
        type = ConfirmationDialogFragment$DialogType.ERROR;
        return this;
    }

    /**
     * Content view below the title.
     *
     * @param extraContentProvider Provides the actual content.
     * @return This builder.
     */
    public ConfirmationDialogFragment$Builder setExtraContentProvider(ConfirmationDialogFragment$ExtraContentProvider extraContentProvider)
    {
        this.extraContentProvider = extraContentProvider;
        return this;
    }

    /**
     * Creates the Fragment.
     *
     * @return The created fragment which is ready to be shown.
     */
    private ConfirmationDialogFragment createFragment()
    {
        // The subclass binds the views and then calls applyBuilder. The base class alone would
        // leave the view fields null.
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment_();
        Bundle bundle = new Bundle();
        // This key is the one applyBuilder requires; any other name makes it throw.
        bundle.putSerializable("Builder", this);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates and shows the fragment on a given container and puts it to the backstack.
     *
     * @param host         The host which is a wrapper to the fragment manager and content container.
     * @param backStackTag Tag for fragment used in the manager's backstack.
     */
    public void show(FragmentHost host, String backStackTag)
    {
        show(host.getSupportFragmentManager(), host.getContainerId(), backStackTag);
    }

    /**
     * Creates and shows the fragment on a given container and puts it to the backstack.
     *
     * @param fragmentManager The manager taking care of backstack.
     * @param containerId     Id of the dialog's parent container.
     * @param backstackTag    Tag for fragment used in the manager's backstack.
     */
    public void show(FragmentManager fragmentManager, int containerId, String backstackTag)
    {
        // Each call builds a new fragment, so calling twice shows two dialogs.
        createFragment().show(fragmentManager, containerId, backstackTag);
    }
}
