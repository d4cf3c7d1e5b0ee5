/*
 * Dagger binding that supplies a new BluetoothLinkEncoderNoCRC from its empty constructor, with no
 * members to inject.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * The Dagger Injection Adapter.
 * Do not modify manually, generated automatically.
 */
public final class BluetoothLinkEncoderNoCRC$$InjectAdapter extends Binding<BluetoothLinkEncoderNoCRC> implements Provider<BluetoothLinkEncoderNoCRC> {

    public BluetoothLinkEncoderNoCRC$$InjectAdapter() {
        // The keys are the class name and its members/ form. The false argument marks the binding
        // as non-singleton, so every get() call constructs a separate encoder instance.
        super("com.welsatix.connection.bluetooth_legacy.BluetoothLinkEncoderNoCRC", "members/com.welsatix.connection.bluetooth_legacy.BluetoothLinkEncoderNoCRC", false, BluetoothLinkEncoderNoCRC.class);
    }

    @Override
    public BluetoothLinkEncoderNoCRC get() {
        BluetoothLinkEncoderNoCRC result = new BluetoothLinkEncoderNoCRC();
        return result;
    }

}
