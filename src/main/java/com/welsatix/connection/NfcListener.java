/*
 * Receives discovered NFC tags plus the BluetoothConnector used to act on them.
 */
package com.welsatix.connection;

import android.nfc.Tag;

import com.welsatix.arcmobilecontrol.activities.BluetoothConnector;

public interface NfcListener {
	
	public void onTagDiscovered(final Tag tag);
	public void setBluetoothConnector(final BluetoothConnector connector);
	
}
