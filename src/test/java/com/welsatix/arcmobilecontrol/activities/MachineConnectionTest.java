/*
 * Tests Bluetooth machine connections from the start screen, with MachineAdapterStandIn shadowing
 * the devices. Devices are installed, Bluetooth is enabled, and the devices are announced to the
 * start screen's scan. A device row is then tapped, or an NFC handover tag is dispatched, and the
 * opened ConnectionActivity_ is built from the intent the start screen fired. connected() waits
 * until both the app's CanInterface reports CONNECTED and the device reports a link. tearDown
 * clears the installed devices before resetting AppDriver.
 */
package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.connection.MachineAdapterStandIn;
import com.welsatix.core.can.CanInterface;
import com.welsatix.core.can.CanInterface.ConnectionState;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Connecting to a real machine from the start screen, through the stand-in of its Bluetooth
 * adapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MachineAdapterStandIn.ShadowMachineDevice.class)
public class MachineConnectionTest {

    @After
    public void tearDown() throws Exception {
        MachineAdapterStandIn.reset();
        AppDriver.reset();
    }

    @Test
    public void scanWithBluetoothOffAsksOnceToSwitchItOn() {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        // Pausing and resuming runs the start screen's resume a second time, yet only one enable
        // request may be made.
        main.pause().resume();
        AppDriver.idle();

        int requests = 0;
        Intent intent;
        // Drains every intent the start screen fired and counts only the enable requests.
        while ((intent = shadowOf(main.get()).getNextStartedActivity()) != null) {
            if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
                requests++;
            }
        }
        assertEquals(1, requests);
    }

    @Test
    public void tappingTypeOneAndTypeTwoRowsConnects() throws Exception {
        // A type 1 device has a name and an address, a type 2 device only an address; rows are
        // tapped by address.
        MachineAdapterStandIn type1 = MachineAdapterStandIn.type1("BT_ADAPTER_1", "00:11:22:33:44:01").install();
        MachineAdapterStandIn type2 = MachineAdapterStandIn.type2("00:11:22:33:44:02").install();
        ActivityController<MainActivity_> main = startAppWithBluetooth(type1, type2);

        connected(tapRow(main.get(), type1.getAddress()), type1);
        connected(tapRow(main.get(), type2.getAddress()), type2);
    }

    @Test
    public void nfcHandoverTagConnectsToTheDeviceItNames() throws Exception {
        MachineAdapterStandIn machine = MachineAdapterStandIn.type1("BT_ADAPTER_7", "00:11:22:33:44:07").install();
        // NFC needs the system feature, the hardware and the enabled adapter all set before
        // getDefaultAdapter gives a usable adapter.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        ActivityController<MainActivity_> main = startAppWithBluetooth();

        // Bluetooth OOB payload: total length (2 bytes), the address reversed, then the complete
        // local name (length, type 0x09, name).
        byte[] payload = { 0x16, 0x00, 0x07, 0x44, 0x33, 0x22, 0x11, 0x00,
                0x0D, 0x09, 'B', 'T', '_', 'A', 'D', 'A', 'P', 'T', 'E', 'R', '_', '7' };
        // The tag holds a single MIME record of the Bluetooth OOB type, which leads the start
        // screen to open a machine screen.
        shadowOf(NfcAdapter.getDefaultAdapter(main.get())).dispatchTagDiscovered(
                tagWith(NdefRecord.createMime("application/vnd.bluetooth.ep.oob", payload)));
        AppDriver.idle();

        ConnectionActivity connection = connected(Robolectric.buildActivity(ConnectionActivity_.class,
                AppDriver.nextStarted(main.get(), ConnectionActivity_.class)).setup().get(), machine);
        // The connection's name is the device's address, not the name carried in the tag.
        assertEquals(machine.getAddress(), connection.canInterface.getName());
    }

    @Test
    public void refusedConnectionShowsTheFailureAndReturnsToTheStartScreen() throws Exception {
        MachineAdapterStandIn machine = MachineAdapterStandIn.type2("00:11:22:33:44:08").install();
        // Connection attempts to this device fail from the start.
        machine.refuseConnections();
        ActivityController<MainActivity_> main = startAppWithBluetooth(machine);

        final ConnectionActivity connection = tapRow(main.get(), machine.getAddress());
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.findText(connection.getWindow().getDecorView(), "Connection failed") != null;
            }
        });
        // Confirming the failure message finishes the machine screen.
        AppDriver.clickText(connection, "OK");

        assertTrue(connection.isFinishing());
        // After the failure, the start screen holds no device.
        assertNull(main.get().connectionMaster.getDevice());
    }

    @Test
    public void droppedConnectionClosesTheMachineScreen() throws Exception {
        MachineAdapterStandIn machine = MachineAdapterStandIn.type1("BT_ADAPTER_9", "00:11:22:33:44:09").install();
        ActivityController<MainActivity_> main = startAppWithBluetooth(machine);
        final ConnectionActivity connection = connected(tapRow(main.get(), machine.getAddress()), machine);

        // The link drops from the device side, with no user action.
        machine.dropLink();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return connection.isFinishing();
            }
        });
        // A dropped link leaves NOT_CONNECTED, unlike the INTENTIONALLY_DISCONNECTED left by the
        // user leaving below.
        assertEquals(ConnectionState.NOT_CONNECTED, connection.canInterface.getConnectionState());
    }

    /**
     * Leaving a connected machine's screen by Cancel on the connecting card, by Back and by the
     * menu closes the link of either adapter type, and the start screen does not connect again.
     */
    @Test
    public void leavingTheMachineScreenClosesTheLink() throws Exception {
        MachineAdapterStandIn type1 = MachineAdapterStandIn.type1("BT_ADAPTER_3", "00:11:22:33:44:03").install();
        MachineAdapterStandIn type2 = MachineAdapterStandIn.type2("00:11:22:33:44:04").install();
        ActivityController<MainActivity_> main = startAppWithBluetooth(type1, type2);

        // way 0 leaves by Cancel, way 1 by Back, way 2 by the drawer entry; each way is run for
        // both device types, six rounds in all.
        for (int way = 0; way < 3; way++) {
            for (final MachineAdapterStandIn machine : new MachineAdapterStandIn[] { type1, type2 }) {
                AppDriver.clickText(main.get(), machine.getAddress());
                // The intent is taken before the start screen is stopped, and the machine screen
                // is then built from it.
                Intent intent = AppDriver.nextStarted(main.get(), ConnectionActivity_.class);
                main.pause().stop();
                MachineScreen s = MachineScreen.of(main, Robolectric.buildActivity(ConnectionActivity_.class, intent).setup());
                connected(s.activity, machine);
                // The interface is kept so that its state can still be checked after the screen
                // has been destroyed.
                CanInterface can = s.activity.canInterface;

                if (way == 0) {
                    // The stand-in serves no machine data, so the connecting card stays up.
                    s.tap("Cancel");
                } else {
                    // The machine's first system settings end the connecting state; the stand-in has none.
                    s.activity.hideConnecting();
                    // Lets a second of main-thread time pass so the connecting card is gone before
                    // the next tap.
                    MachineScreen.settle();
                    if (way == 1) {
                        s.activity.onBackPressed();
                    } else {
                        // The drawer entry used is the one labelled with the connection's name.
                        s.menu(s.activity.canInterface.getName());
                    }
                    // Both Back and the drawer entry ask for confirmation first.
                    s.confirm();
                }
                assertTrue(s.activity.isFinishing());
                // Destroys the machine screen and resumes the start screen, whose resume must not
                // reconnect.
                s.returnToStart();

                // The link is closed asynchronously, so the test polls until the device reports it
                // gone.
                AppDriver.waitFor(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return !machine.isLinked();
                    }
                });
                MachineScreen.settle();
                // Drains the start screen's started intents; finding a ConnectionActivity_ among
                // them would mean it connected again.
                assertFalse(s.machineScreenStarted());
                assertFalse(machine.isLinked());
                // The read thread ends on the closed socket and leaves the user's disconnect in place.
                AppDriver.waitFor(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        // Polls every live thread by class name until the connection's read thread
                        // has ended.
                        for (Thread thread : Thread.getAllStackTraces().keySet()) {
                            if (thread.getClass().getName().equals("com.welsatix.connection.BluetoothCanConnection$ConnectionThread")) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
                assertEquals(ConnectionState.INTENTIONALLY_DISCONNECTED, can.getConnectionState());
            }
        }
    }

    /** Bluetooth on, the app started, and the given machines found by its scan. */
    private static ActivityController<MainActivity_> startAppWithBluetooth(MachineAdapterStandIn... machines) {
        // Bluetooth is enabled before the app starts, so that no enable request is made and the
        // scan can run.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<MainActivity_> main = AppDriver.startApp();
        for (MachineAdapterStandIn machine : machines) {
            // Each device is reported to the start screen as found, and idling lets its row
            // appear.
            machine.comeIntoRange(main.get());
        }
        AppDriver.idle();
        return main;
    }

    /** Taps the device row and sets up the machine screen that it opens. */
    private static ConnectionActivity tapRow(Activity main, String text) {
        // Rows are matched by their shown text, which the tests give as the device's address.
        AppDriver.clickText(main, text);
        return Robolectric.buildActivity(ConnectionActivity_.class,
                AppDriver.nextStarted(main, ConnectionActivity_.class)).setup().get();
    }

    /** Waits until both ends have the link: the app's state is CONNECTED and the adapter serves it. */
    private static ConnectionActivity connected(final ConnectionActivity connection, final MachineAdapterStandIn machine)
            throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both sides must agree: the app's state is CONNECTED and the device reports a
                // link.
                return connection.canInterface.getConnectionState() == ConnectionState.CONNECTED && machine.isLinked();
            }
        });
        return connection;
    }

    /**
     * Builds a read-only NFC tag with one NDEF technology whose extras carry the given record; the
     * id bytes only give the tag an id.
     */
    private static Tag tagWith(NdefRecord record) {
        Bundle ndef = new Bundle();
        ndef.putParcelable(Ndef.EXTRA_NDEF_MSG, new NdefMessage(record));
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 256);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_ONLY);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        return Tag.createMockTag(new byte[] { 1, 2, 3, 4 }, new int[] { TagTechnology.NDEF }, new Bundle[] { ndef }, 0L);
    }
}
