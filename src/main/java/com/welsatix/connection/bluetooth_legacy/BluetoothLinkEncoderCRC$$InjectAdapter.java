/*
 * Dagger binding that supplies a new BluetoothLinkEncoderCRC from its empty constructor, with no
 * members to inject.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * The Dagger Injection Adapter.
 * Do not modify manually, generated automatically.
 */
public final class BluetoothLinkEncoderCRC$$InjectAdapter extends Binding<BluetoothLinkEncoderCRC> implements Provider<BluetoothLinkEncoderCRC> {

    public BluetoothLinkEncoderCRC$$InjectAdapter() {
        // The keys are the class name and its members/ form. The false argument marks the binding
        // as non-singleton, so each get() call constructs another encoder.
        super("com.welsatix.connection.bluetooth_legacy.BluetoothLinkEncoderCRC", "members/com.welsatix.connection.bluetooth_legacy.BluetoothLinkEncoderCRC", false, BluetoothLinkEncoderCRC.class);
    }

    @Override
    public BluetoothLinkEncoderCRC get() {
        BluetoothLinkEncoderCRC result = new BluetoothLinkEncoderCRC();
        return result;
    }

}
