/*
 * Maps four abstract link and connection types to concrete implementations, and each method
 * returns its injected instance unchanged.
 */
package com.welsatix.connection.bluetooth_legacy;

import com.welsatix.core.can.BusConnection;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
    complete = false,
    library = true
)
public class LegacyBluetoothCanModule {

    @Provides BluetoothLinkEncoder provideBluetoothLinkEncoder(BluetoothLinkEncoderCRC instance) {
        return instance;
    }

    @Provides BluetoothLinkDecoder provideBluetoothLinkDecoder(BluetoothLinkDecoderCRC instance) {
        return instance;
    }

    /**
     * Scoped as a singleton so all consumers share one bus connection. The encoder and decoder
     * methods carry no scope.
     */
    @Provides @Singleton BusConnection provideBusConnection(BluetoothBusConnection busConnection) {
        return busConnection;
    }

    @Provides @Singleton LegacyBluetoothProvider provideLegacyBluetoothProvider(LegacyBluetoothConnection legacyBluetoothConnection) {
        return legacyBluetoothConnection;
    }
}
