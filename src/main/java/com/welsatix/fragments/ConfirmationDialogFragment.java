package com.welsatix.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.view.SymbolView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Confirmation fragment, which can contain arbitrary content View below the text message,
 * That can be provided by attaching an instance of the {@link ConfirmationDialogFragment$ExtraContentProvider} to the builder.
 * <ul><li>The title is needed.
 * <li>The cancel button cannot present, if a dialog is needed which cannot be cancelled.</ul>
 */
@SuppressWarnings({"InjectViewIdMismatch", "UnusedDeclaration"})
public class ConfirmationDialogFragment extends Fragment
{
    // Shared by every instance of this class.
    private static final Logger logger = LoggerFactory.getLogger(ConfirmationDialogFragment.class);

    protected SymbolView symbolView;

    protected TextView titleView, messageView;

    protected FrameLayout extraContentContainer;

    protected TextView cancelButton;

    protected TextView confirmButton;

    // Taken from the chain in show(). onSaveInstanceState saves it and onCreate restores it, so dismissDialog pops the
    // same entry after the fragment is recreated.
    private int backStackId;
    private ConfirmationDialogFragment$ConfirmationDialogListener listener;
    // Refreshed from the builder each time applyBuilder runs.
    private boolean cancelable;
    // Set by notifyConfirmed. It keeps onDestroy from notifying a second time after a confirm click.
    private boolean confirmed;

    /**
     * Creates and shows the fragment on a given container and puts it to the backstack.
     *
     * @param fragmentManager The manager taking care of backstack.
     * @param containerId     Id of the dialog's parent container.
     * @param backstackTag    Tag for fragment used in the manager's backstack.
     */
    public void show(FragmentManager fragmentManager, int containerId, String backstackTag)
    {
        // Keeps the value returned at the end of the chain, because dismissDialog pops by this id,
        // not by the tag.
        backStackId = fragmentManager
                .beginTransaction().setCustomAnimations(2130968579, 2130968580, 2130968579, 2130968580)
                .add(containerId, this, backstackTag)
                .addToBackStack(backstackTag)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A null bundle means no saved state, so the id set in show() stays. A bundle without the
        // key gives 0.
        if (savedInstanceState != null)
        {
            backStackId = savedInstanceState.getInt("BackStackId", 0);
        }
    }

    // Requires the "Builder" entry written by Builder.createFragment and all view fields already
    // bound. It is called again whenever the views are rebound.
    protected void applyBuilder()
    {
        if (!getArguments().containsKey("Builder"))
        {
            throw new IllegalStateException("Builder missing. Create confirmation dialog with the Builder.");
        }

        ConfirmationDialogFragment$Builder builder = (ConfirmationDialogFragment$Builder) getArguments().getSerializable("Builder");
        listener = builder.listener;
        cancelable = !builder.noCancel;

        symbolView.setSymbol(symbolFor(builder.type));
        titleView.setText(textOrResource(builder.title, builder.titleId));
        messageView.setText(textOrResource(builder.message, builder.messageId));
        // Explicit text wins. A resource id of 0 falls back to the default resource.
        confirmButton.setText(textOrDefault(builder.confirmText, builder.confirmTextId, 2131296444));
        cancelButton.setText(textOrDefault(builder.cancelText, builder.cancelTextId, 2131296385));

        int color = colorFor(builder.type);
        symbolView.setTextColor(color);
        titleView.setTextColor(color);

        // A confirmColorId of 0 uses the colour for the dialog type.
        confirmButton.setTextColor(colorStateFor(builder.type, builder.confirmColorId));

        // GONE rather than INVISIBLE, so a non-cancelable dialog leaves no empty space for the
        // button.
        cancelButton.setVisibility(builder.noCancel ? View.GONE : View.VISIBLE);

        if (builder.extraContentProvider != null)
        {
            View content = builder.extraContentProvider.createContent(getActivity(), extraContentContainer);
            extraContentContainer.addView(content);

            // Spacing is added only together with extra content, so dialogs without it keep the
            // container unpadded.
            final int paddingBottom = getResources().getDimensionPixelSize(2131099728);
            extraContentContainer.setPadding(0, paddingBottom, 0, 0);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (isRemoving() && !cancelable && !confirmed)
        {
            // A dialog that cannot be cancelled notifies the listener even without a confirm click.
            notifyConfirmed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // The key must match the one read in onCreate().
        outState.putInt("BackStackId", backStackId);
    }

    protected void onCancelClicked()
    {
        dismissDialog();
    }

    protected void onConfirmClicked()
    {
        dismissDialog();
        // Runs after the pop is requested. It sets confirmed, so onDestroy does not notify again.
        notifyConfirmed();
    }

    private void dismissDialog()
    {
        getFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // confirmed is set even when no listener is attached.
    private void notifyConfirmed()
    {
        logger.debug("Confirmed.");
        confirmed = true;
        if (listener != null)
        {
            //noinspection unchecked
            listener.onConfirmed(getActivity());
        }
    }

    private Symbol symbolFor(ConfirmationDialogFragment$DialogType type)
    {
        return type == ConfirmationDialogFragment$DialogType.ERROR ? SymbolGeneral.INFORMATION : type == ConfirmationDialogFragment$DialogType.EXTRA ? SymbolUI.BACKUP : SymbolGeneral.HELP;
    }

    private String textOrResource(String text, int textResourceId)
    {
        return text != null ? text : getString(textResourceId);
    }

    // Order: explicit text, then a nonzero resource id, then the default resource.
    private String textOrDefault(String text, int textResourceId, int defaultTextResourceId)
    {
        if (text != null)
        {
            return text;
        }
        return textResourceId != 0 ? getString(textResourceId) : getString(defaultTextResourceId);
    }

    private int colorFor(ConfirmationDialogFragment$DialogType type)
    {
        int colorResource = type == ConfirmationDialogFragment$DialogType.ERROR ? 2131034156 : type == ConfirmationDialogFragment$DialogType.EXTRA ? 2131034157 : 2131034155;
        return getResources().getColor(colorResource);
    }

    // A nonzero colorResourceId overrides the default for the type.
    private ColorStateList colorStateFor(ConfirmationDialogFragment$DialogType type, int colorResourceId)
    {
        if (colorResourceId == 0)
        {
            colorResourceId = type == ConfirmationDialogFragment$DialogType.ERROR ? 2131034150 : type == ConfirmationDialogFragment$DialogType.EXTRA ? 2131034151 : 2131034149;
        }
        return getResources().getColorStateList(colorResourceId);
    }
}
