/*
 * Dagger binding that supplies a new BluetoothLinkDecoderCRC from its no-argument constructor,
 * with no members to inject.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * The Dagger Injection Adapter.
 * Do not modify manually, generated automatically.
 */
public final class BluetoothLinkDecoderCRC$$InjectAdapter extends Binding<BluetoothLinkDecoderCRC> implements Provider<BluetoothLinkDecoderCRC> {

    public BluetoothLinkDecoderCRC$$InjectAdapter() {
        // The keys are the class name and its members/ form. The false argument makes the binding
        // non-singleton, so each get() returns a new decoder with its own parsing state.
        super("com.welsatix.connection.bluetooth_legacy.BluetoothLinkDecoderCRC", "members/com.welsatix.connection.bluetooth_legacy.BluetoothLinkDecoderCRC", false, BluetoothLinkDecoderCRC.class);
    }

    @Override
    public BluetoothLinkDecoderCRC get() {
        BluetoothLinkDecoderCRC result = new BluetoothLinkDecoderCRC();
        return result;
    }

}
