/*
 * Home screen that lists devices found by the DeviceScanner and starts connections through a
 * BluetoothConnector. onCreate injects dependencies, wires the connector into the NfcListener and
 * may prompt once to enable NFC. onResume either resumes the connection held by the shared
 * ConnectionMaster or starts scanning, and onPause stops listening for scan updates. The views are
 * bound by the MainActivity_ subclass, which calls initViews once the layout exists.
 * ConnectionMaster's enabled flag is shared state: onDestroy and the simulation result write it,
 * connections enable it, and onResume reads it.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.ArcMobileControlApplication;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.models.BackupList;
import com.welsatix.arcmobilecontrol.models.MenuAction;
import com.welsatix.arcmobilecontrol.views.ConnectibleDeviceView;
import com.welsatix.arcmobilecontrol.views.ConnectibleDeviceView_;
import com.welsatix.arcmobilecontrol.views.FragmentHost;
import com.welsatix.arcmobilecontrol.views.SwipeMenuButton;
import com.welsatix.connection.ConnectibleDevice;
import com.welsatix.connection.DeviceScanner;
import com.welsatix.connection.NfcListener;
import com.welsatix.connection.OfflineConnectibleDevice;
import com.welsatix.core.welddata.WeldDataProvider;
import com.welsatix.fragments.ConfirmationDialogFragment$Builder;
import com.welsatix.integrator.ConnectionMaster;
import com.welsatix.view.Toasts;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainActivity extends BaseActivity implements FragmentHost {

    final static Logger logger = LoggerFactory.getLogger(MainActivity.class);

    @Inject
    protected NfcListener nfcListener;

    @Inject
    protected DeviceScanner deviceScanner;

    @Inject
    protected ConnectionMaster connectionMaster;

    @Inject
    protected Toasts toasts;

    @Inject
    protected BackupList backupList;

    @Inject
    protected WeldDataProvider weldDataProvider;

    protected View placeholderView;

    protected SwipeMenuButton swipeMenuButton;

    protected LinearLayout connectedDevicesLayout;

    protected LinearLayout availableDevicesLayout;

    protected TextView statusText;

    /**
     * Set once the enable-NFC dialog has been shown so it is not offered again; MainActivity_
     * carries it across configuration changes.
     */
    protected boolean nfcDialogShown;

    private NfcAdapter nfcAdapter;

    /**
     * Shared by the NfcListener, the device views, the simulator and onResume, so connection
     * requests from this screen all pass the same address check.
     */
    BluetoothConnector bluetoothConnector;
    private MainActivity$DeviceScannerObserver deviceScannerObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ArcMobileControlApplication) getApplication()).createActivityGraph(this, getSupportFragmentManager()).inject(this);

        // The injection above must finish first, because nfcListener is null until the activity
        // graph fills it.
        bluetoothConnector = new MainActivity$MainBluetoothConnector(this);
        nfcListener.setBluetoothConnector(bluetoothConnector);

        deviceScannerObserver = new MainActivity$DeviceScannerObserver(this);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        showNfcDialogIfDisabled();
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    private void showNfcDialogIfDisabled() {
        // Shows the dialog only when NFC hardware exists but is turned off, and only if no earlier
        // or retained instance has shown it.
        if (!nfcDialogShown && nfcAdapter != null && !nfcAdapter.isEnabled()) {
            nfcDialogShown = true;
            new ConfirmationDialogFragment$Builder(R.string.disabled_nfc_title, R.string.disabled_nfc_message, new MainActivity$NfcDialogListener())
                    .show(this, "EnableNfc");
        }
    }

    @TargetApi(16)
    final void openNfcSettings() {
        toasts.showMessageResource(R.string.enable_nfc_from_settings);
        // ACTION_NFC_SETTINGS exists only from API 16 (JELLY_BEAN); older systems fall back to the
        // wireless settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
        } else {
            startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    /**
     * Called from MainActivity_.onViewChanged after the layout is set, so statusText,
     * swipeMenuButton and the layouts are already bound.
     */
    protected void initViews() {
        super.configure(new MainActivity$MenuListener(this), null, null, MenuAction.CONNECT, MenuAction.WELD_DATA, MenuAction.HELP, MenuAction.LANGUAGE, MenuAction.SIMULATION);

        refreshWeldDataMenu();
        updateStatusText();
        styleSwipeMenuButton();
        updateSwipeMenuVisibility();
    }

    private void updateStatusText() {
        String statusMessage = nfcAdapter != null ? getString(R.string.nfc_bluetooth_hint_message) : getString(R.string.bluetooth_hint_message);
        statusText.setText(statusMessage);
    }

    private void styleSwipeMenuButton() {
        swipeMenuButton.setText(R.string.menuitem_help_link);
        swipeMenuButton.setTextColor(getResources().getColor(R.color.welsatix_color));
        swipeMenuButton.setBackgroundResource(R.drawable.main_activity_swipe_menu_button_background);
        int padding = getResources().getDimensionPixelSize(R.dimen.main_activity_swipe_menu_button_padding);
        swipeMenuButton.setPadding(padding, 0, padding, 0);
    }

    private void updateSwipeMenuVisibility() {
        ArcMobileControlApplication application = (ArcMobileControlApplication) getApplication();
        swipeMenuButton.setVisibility(application.shouldShowHelp() ? View.VISIBLE : View.GONE);
    }

    protected void onSwipeMenuButtonClicked() {
        navigateToHelp();
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshWeldDataMenu();
        updateSwipeMenuVisibility();

        backupList.reset();

        ConnectibleDevice connectedDevice = connectionMaster.getDevice();
        // With a device still held by ConnectionMaster, its enabled flag becomes the restore
        // argument: true forces a new ConnectionActivity even for the same address, false makes
        // the connector only log the repeat.
        if (connectedDevice != null) {
            bluetoothConnector.connect(connectedDevice, connectionMaster.isEnabled());
        } else {
            startDeviceScan();
        }
    }

    private void startDeviceScan() {
        refreshDeviceList();
        deviceScanner.addObserver(deviceScannerObserver);
        // Scanning may still be running from a previous instance after a configuration change, so
        // it is started only when idle.
        if (!deviceScanner.isScanning()) {
            deviceScanner.startScan();
        }
    }

    @Override
    protected void onPause() {
        stopDeviceScan();
        super.onPause();
    }

    private void stopDeviceScan() {
        deviceScanner.removeObserver(deviceScannerObserver);
        // On a configuration change the scan keeps running for the recreated activity; the
        // observer is removed in both cases because it points at this instance.
        if (!isChangingConfigurations()) {
            deviceScanner.stopScan();
        }
    }

    @Override
    protected void onDestroy() {
        // False only when the activity is recreated for a configuration change while a device is
        // held: rotation with a device gives !true || false = false, so the next onResume passes
        // restore false and the connector only logs the repeat; any other destroy leaves it true.
        connectionMaster.setEnabled(!isChangingConfigurations() || connectionMaster.getDevice() == null);
        super.onDestroy();
    }

    private void refreshWeldDataMenu() {
        // The WELD_DATA menu item is visible only while the weld data provider reports dirty data.
        setMenuItemVisible(MenuAction.WELD_DATA, weldDataProvider.isDirty());
    }

    final void connectToSimulator() {
        // A fresh offline device named by the simulation-mode text is passed with restore false,
        // so the connector's address check applies.
        bluetoothConnector.connect(new OfflineConnectibleDevice(getString(R.string.ui_simulation_mode_text)), false);
    }

    final void refreshDeviceList() {
        // Both lists are rebuilt from scratch on each scanner change; each view's click handler
        // connects to its own device with restore false.
        connectedDevicesLayout.removeAllViews();
        availableDevicesLayout.removeAllViews();

        for (final ConnectibleDevice device : deviceScanner.getDevices()) {
            ConnectibleDeviceView view = ConnectibleDeviceView_.create(MainActivity.this);
            view.setModel(device);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bluetoothConnector.connect(device, false);
                }
            });
            if (device.isConnectable()) {
                connectedDevicesLayout.addView(view);
            } else {
                availableDevicesLayout.addView(view);
            }
        }

        // The placeholder and the optional weldDataHeader are shown only when at least one
        // connectable device is listed.
        int visibility = connectedDevicesLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE;
        placeholderView.setVisibility(visibility);
        View weldDataHeader = findViewById(R.id.weldDataHeader);
        if (weldDataHeader != null) {
            weldDataHeader.setVisibility(visibility);
        }

        // An empty device view is shown when no devices were found.
        if (availableDevicesLayout.getChildCount() == 0) {
            ConnectibleDeviceView view = ConnectibleDeviceView_.create(MainActivity.this);
            availableDevicesLayout.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data.getDataString() != null && !data.getDataString().isEmpty()) {
            switch (data.getDataString()) {
                // R_CONNECT needs no extra step but still reaches the orientation reset below.
                case "R_CONNECT":
                    break;
                case "R_SIMULATION":
                    connectToSimulator();
                    // Connecting enables ConnectionMaster; disabling it again makes a later
                    // onResume pass restore false for the simulator.
                    connectionMaster.setEnabled(false);
                    break;
            }
            applyOrientation(false);
        }
    }
}
