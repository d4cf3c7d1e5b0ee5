/*
 * Dagger binding that supplies a new BluetoothBusConnection from its no-argument constructor, with
 * no members to inject.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * The Dagger Injection Adapter.
 * Do not modify manually, generated automatically.
 */
public final class BluetoothBusConnection$$InjectAdapter extends Binding<BluetoothBusConnection> implements Provider<BluetoothBusConnection> {

    public BluetoothBusConnection$$InjectAdapter() {
        // The provider key is the class name and the members key adds the members/ prefix. The
        // false argument marks the binding as not a singleton, so each get() builds a separate
        // instance.
        super("com.welsatix.connection.bluetooth_legacy.BluetoothBusConnection", "members/com.welsatix.connection.bluetooth_legacy.BluetoothBusConnection", false, BluetoothBusConnection.class);
    }

    @Override
    public BluetoothBusConnection get() {
        BluetoothBusConnection result = new BluetoothBusConnection();
        return result;
    }

}
