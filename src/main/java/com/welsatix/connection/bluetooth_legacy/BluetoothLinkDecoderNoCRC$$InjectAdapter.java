/*
 * Dagger binding that supplies a new BluetoothLinkDecoderNoCRC from its no-argument constructor,
 * with no members to inject.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * The Dagger Injection Adapter.
 * Do not modify manually, generated automatically.
 */
public final class BluetoothLinkDecoderNoCRC$$InjectAdapter extends Binding<BluetoothLinkDecoderNoCRC> implements Provider<BluetoothLinkDecoderNoCRC> {

    public BluetoothLinkDecoderNoCRC$$InjectAdapter() {
        // The keys are the class name and its members/ form. The false argument makes the binding
        // non-singleton, so each get() returns a decoder with fresh sync and parsing state.
        super("com.welsatix.connection.bluetooth_legacy.BluetoothLinkDecoderNoCRC", "members/com.welsatix.connection.bluetooth_legacy.BluetoothLinkDecoderNoCRC", false, BluetoothLinkDecoderNoCRC.class);
    }

    @Override
    public BluetoothLinkDecoderNoCRC get() {
        BluetoothLinkDecoderNoCRC result = new BluetoothLinkDecoderNoCRC();
        return result;
    }

}
