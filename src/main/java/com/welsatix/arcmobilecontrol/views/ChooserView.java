package com.welsatix.arcmobilecontrol.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.welsatix.arcmobilecontrol.adapters.OptionAdapter;
import com.welsatix.arcmobilecontrol.adapters.OptionAdapterWrapper;

/**
 * Spinner-like chooser. It shows the adapter's row for the selected position, and a tap opens a
 * dialog titled with the prompt that lists the adapter's drop-down rows. Only a choice made in
 * that dialog reaches the listener; setSelection never does.
 */
public class ChooserView extends FrameLayout {

    private OptionAdapter adapter;
    private OnSelectedListener listener;
    private String prompt;
    /**
     * -1 means no selection, which is what OptionAdapter.getPosition returns for an unknown item.
     */
    private int selection = -1;

    public ChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * The selection is reset to the first row, or to none for an empty adapter.
     */
    public void setAdapter(OptionAdapter adapter) {
        this.adapter = adapter;
        selection = adapter.getCount() > 0 ? 0 : -1;
        showSelection();
    }

    public void setSelection(int position) {
        selection = position;
        showSelection();
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null when nothing is selected. An item of another type throws ClassCastException.
     */
    public <T> T getSelectedItemAs(Class<T> type) {
        if (adapter == null || selection < 0 || selection >= adapter.getCount())
            return null;

        return type.cast(adapter.getItem(selection));
    }

    /**
     * A tap always opens the choices, so it counts as handled.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        showChoices();
        return true;
    }

    /**
     * The shown row is recycled, so the adapter rebinds the same view. Nothing is shown for no
     * selection.
     */
    private void showSelection() {
        View current = getChildCount() > 0 ? getChildAt(0) : null;

        if (adapter == null || selection < 0 || selection >= adapter.getCount()) {
            removeAllViews();
            return;
        }

        View row = adapter.getView(selection, current, this);

        if (row != current) {
            removeAllViews();
            addView(row);
        }
    }

    /**
     * The wrapper hands the list the adapter's drop-down rows.
     */
    private void showChoices() {
        if (adapter == null || adapter.getCount() == 0)
            return;

        new AlertDialog.Builder(getContext())
                .setTitle(prompt)
                .setSingleChoiceItems(new OptionAdapterWrapper<OptionAdapter>(adapter), selection, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        choose(which);
                    }
                })
                .show();
    }

    private void choose(int position) {
        setSelection(position);

        if (listener != null)
            listener.onSelected(position);
    }

    /**
     * Called with the position the user picked, after the view shows it.
     */
    public interface OnSelectedListener {
        void onSelected(int position);
    }
}
