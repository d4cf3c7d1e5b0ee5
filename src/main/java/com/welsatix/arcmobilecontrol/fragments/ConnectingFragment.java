package com.welsatix.arcmobilecontrol.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.view.SpinnerView;

/**
 * Overlay shown over the connection screen while it connects: the device name, a spinner, a cancel
 * action and, when the connection is being made again, a "reconnecting" message. Details may be set
 * before the view exists; they are shown once it does.
 */
public class ConnectingFragment extends Fragment {

    private static final String TAG = "Connecting";

    protected TextView deviceNameText;
    protected TextView messageText;
    protected SpinnerView spinner;

    private String deviceName;
    private ClickHandler clickHandler;
    private boolean messageShown;

    /**
     * @return the overlay shown in activity, or null
     */
    public static ConnectingFragment find(FragmentActivity activity) {
        return (ConnectingFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * Adds the overlay to the container of the activity, which must be a FragmentHost. The overlay
     * keeps no state, and the connection may change while the screen is stopped, so state loss is
     * allowed here and in hide. Both run at once, so that find sees the change: the screen asks for
     * the overlay twice while it creates a connection.
     */
    public void show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(((FragmentHost) activity).getContainerId(), this, TAG)
                .commitNowAllowingStateLoss();
    }

    public void hide(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commitNowAllowingStateLoss();
    }

    /**
     * @param clickHandler told when the user cancels
     */
    public void setDetails(String deviceName, ClickHandler clickHandler) {
        this.deviceName = deviceName;
        this.clickHandler = clickHandler;
        updateViews();
    }

    public void showMessage() {
        messageShown = true;
        updateViews();
    }

    /**
     * Called again by the `_` subclass once the views are bound.
     */
    protected void updateViews() {
        if (deviceNameText == null) {
            return;
        }
        deviceNameText.setText(deviceName);
        messageText.setVisibility(messageShown ? View.VISIBLE : View.GONE);
        spinner.spin();
    }

    protected void onCancelClicked() {
        if (clickHandler != null) {
            clickHandler.onClick();
        }
    }

    public interface ClickHandler {
        void onClick();
    }
}
