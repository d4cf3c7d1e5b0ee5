package com.welsatix.arcmobilecontrol.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Full-screen chooser with a title and a list of options, added to the host's container by the
 * caller. Picking a row reports its position; cancel reports -1. The listener removes the chooser
 * from the back stack itself.
 */
public class ChooseDialogFragment extends Fragment {

    /**
     * Called with the chooser and the picked position, or -1 when the chooser was cancelled.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(Fragment fragment, int position);
    }

    protected TextView titleView;
    protected ListView listView;

    /**
     * Kept in fields only, not in the arguments. ActivityBase locks the orientation while a chooser
     * is added, so it is not recreated with the activity.
     */
    private String title;
    private BaseAdapter adapter;
    private int selectedIndex = -1;
    private OnOptionSelectedListener listener;

    /**
     * Must be called before the caller adds the chooser to activity's container. A selectedIndex
     * below 0 marks no row.
     */
    public void configure(final FragmentActivity activity, final String title, final BaseAdapter adapter,
                          final int selectedIndex, final OnOptionSelectedListener listener) {
        this.title = title;
        this.adapter = adapter;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    /**
     * Runs once the views are bound.
     */
    protected void updateViews() {
        // A chooser that the fragment manager recreated has lost its configuration, so it goes away.
        if (adapter == null) {
            getFragmentManager().popBackStack();
            return;
        }

        titleView.setText(title);
        listView.setAdapter(adapter);

        if (selectedIndex >= 0 && selectedIndex < adapter.getCount()) {
            listView.setItemChecked(selectedIndex, true);
            listView.setSelection(selectedIndex);
        }
    }

    protected void onOptionClicked(final int position) {
        listener.onOptionSelected(this, position);
    }

    protected void onCancelClicked() {
        listener.onOptionSelected(this, -1);
    }
}
