package com.welsatix.arcmobilecontrol.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsatix.arcmobilecontrol.R;
import com.welsatix.connection.ConnectibleDevice;
import com.welsatix.connection.ConnectibleDevice$SignalStrength;
import com.welsatix.connection.ConnectibleDevice$Status;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.view.SymbolView;

/**
 * Start-screen row for one machine: signal symbol, name, range status and, for a machine that was
 * connected before, a Forget action. Without a model the row says that no machine was found. The
 * caller attaches the click that connects.
 */
public class ConnectibleDeviceView extends FrameLayout {
    protected SymbolView signalSymbol;
    protected TextView nameText;
    protected TextView statusText;
    protected View forgetButton;

    private ConnectibleDevice model;

    public ConnectibleDeviceView(Context context) {
        super(context);
    }

    /**
     * Runs once the views are bound. The row shows the empty text until setModel is called.
     */
    protected void initViews() {
        signalSymbol.clearSymbol();
        nameText.setText(R.string.device_none_found);
    }

    public void setModel(ConnectibleDevice device) {
        model = device;

        nameText.setText(device.getName());

        ConnectibleDevice$SignalStrength signal = device.getSignalStrength();
        if (signal == ConnectibleDevice$SignalStrength.GOOD) {
            signalSymbol.setSymbol(SymbolUI.CONNECTION_RANGE_GOOD);
        } else if (signal == ConnectibleDevice$SignalStrength.WEAK) {
            signalSymbol.setSymbol(SymbolUI.CONNECTION_RANGE_WEAK);
        } else {
            signalSymbol.clearSymbol();
        }

        statusText.setVisibility(device.getStatus() == ConnectibleDevice$Status.NOT_AVAILABLE ? VISIBLE : GONE);
        // Only a machine connected before can be forgotten.
        forgetButton.setVisibility(device.isConnectable() ? VISIBLE : GONE);
    }

    /**
     * The scanner removes the machine from the remembered ones and reports the change, after which
     * the start screen rebuilds its list.
     */
    protected void onForgetClicked() {
        model.update();
    }
}
