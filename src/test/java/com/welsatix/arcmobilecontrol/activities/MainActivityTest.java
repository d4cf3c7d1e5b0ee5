/*
 * Exercises the start screen under Robolectric, with every test starting the app through
 * AppDriver.startApp and tearDown calling AppDriver.reset afterwards. Bluetooth state is faked
 * before or after start-up: a remembered-devices JSON file is written into the app's files
 * directory before the activity starts, and each found device is announced by broadcasting
 * ACTION_FOUND with a shadow device and an RSSI. Assertions look up on-screen text, then climb
 * from that text to its ConnectibleDeviceView row so a check only sees one device's row. Tests
 * also cover the NFC prompt, the help link, the language chooser and the signal symbol.
 */
package com.welsatix.arcmobilecontrol.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.welsatix.arcmobilecontrol.AppDriver;
import com.welsatix.arcmobilecontrol.R;
import com.welsatix.arcmobilecontrol.views.ConnectibleDeviceView;
import com.welsatix.core.symbol.SymbolUI;
import com.welsatix.fragments.ConfirmationDialogFragment;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Address stored in the remembered-devices file; tests look it up both as on-screen text and
     * in the file after Forget.
     */
    private static final String REMEMBERED = "00:11:22:33:44:55";

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, failed ones included, so each test starts from a fresh
        // AppDriver.startApp.
        AppDriver.reset();
    }

    /**
     * Must run before AppDriver.startApp, because tests expect the device on screen at start with
     * no discovery. It writes one device marked previouslyConnected into
     * BluetoothDevices/BluetoothDevices.json and returns the file so tests can read it back after
     * Forget.
     */
    private static File rememberDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "BluetoothDevices");
        // mkdirs returns false when the folder already exists; the result is ignored because only
        // the folder's presence matters.
        dir.mkdirs();
        File file = new File(dir, "BluetoothDevices.json");
        FileWriter writer = new FileWriter(file);
        writer.write("{\"devices\":[{\"bluetoothName\":\"BT_ADAPTER_1\",\"address\":\"" + REMEMBERED
                + "\",\"previouslyConnected\":true}]}");
        writer.close();
        return file;
    }

    private static void discover(String name, String address) {
        // Uses -60 as the RSSI for tests that don't care about signal strength.
        discover(name, address, (short) -60);
    }

    private static void discover(String name, String address, short rssi) {
        // The shadow gives a device with the given address without real hardware; the name goes on
        // the shadow because BluetoothDevice has no public setter.
        BluetoothDevice found = ShadowBluetoothDevice.newInstance(address);
        shadowOf(found).setName(name);
        // Sent the way the system announces a discovery result, so the activity's receiver handles
        // it like a real find.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, found).putExtra(BluetoothDevice.EXTRA_RSSI, rssi));
        // Runs the receiver and any posted UI updates before the caller inspects views.
        AppDriver.idle();
    }

    /**
     * Walks parent by parent from the view showing the text until it reaches the
     * ConnectibleDeviceView holding the whole row; returns null if the text is absent or lies
     * outside any row.
     */
    private static View deviceRow(View root, String address) {
        View view = AppDriver.findText(root, address);
        while (view != null && !(view instanceof ConnectibleDeviceView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int notInRangeVisibility(MainActivity_ main, String address) {
        // Searches for the label only inside that device's row, so another row's label can't
        // answer; a missing row or label throws NullPointerException and fails the test.
        return AppDriver.findText(deviceRow(main.getWindow().getDecorView(), address), "Not in range").getVisibility();
    }

    private static String signalSymbol(View root, String address) {
        // Reads the code shown in the row's deviceSignalSymbol view, which callers compare with
        // SymbolUI codes.
        return BackupScreen.text(deviceRow(root, address), R.id.deviceSignalSymbol);
    }

    @Test
    public void listsRememberedAndFoundDevices() throws Exception {
        rememberDevice();
        // Switched on before start-up because the test later asserts that discovery is running.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<MainActivity_> main = AppDriver.startApp();
        discover("TEST_BTADAPTER_2", "66:77:88:99:AA:BB");
        discover("Headset", "12:34:56:78:9A:BC");

        View root = main.get().getWindow().getDecorView();
        assertNotNull(AppDriver.findText(root, "Connected before"));
        assertNotNull(AppDriver.findText(root, REMEMBERED));
        assertNotNull(AppDriver.findText(root, "66:77:88:99:AA:BB"));
        assertNull(AppDriver.findText(root, "12:34:56:78:9A:BC"));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        assertNotNull(AppDriver.findText(root, "Switch on the welding machine and its Bluetooth adapter, then tap the machine to connect."));
    }

    @Test
    public void nfcOffOffersSettings() throws Exception {
        // Both the NFC hardware flag and the package manager feature are set, so the activity sees
        // NFC as present; nothing here switches NFC on.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<MainActivity_> main = AppDriver.startApp();
        View root = main.get().getWindow().getDecorView();
        assertNotNull(AppDriver.findText(root, "NFC is off"));
        AppDriver.clickText(main.get(), "OK");
        Intent intent;
        // Other activities may have been started before the settings intent, so started intents
        // are drained until one carries ACTION_NFC_SETTINGS; reaching null means none did, and the
        // assertion fails.
        do {
            intent = shadowOf(main.get()).getNextStartedActivity();
        } while (intent != null && !Settings.ACTION_NFC_SETTINGS.equals(intent.getAction()));
        assertNotNull(intent);
    }

    @Test
    public void forgetsRememberedDevice() throws Exception {
        File file = rememberDevice();
        ActivityController<MainActivity_> main = AppDriver.startApp();
        AppDriver.clickText(main.get(), "Forget");
        View root = main.get().getWindow().getDecorView();
        assertNull(AppDriver.findText(root, REMEMBERED));
        // Checks storage as well as the screen: the address must be gone from the file's UTF-8
        // text, not only from the view tree.
        assertFalse(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains(REMEMBERED));
    }

    @Test
    public void helpLinkShowsUntilHelpVisited() throws Exception {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        // The link shows on a first start; the test visits help and comes back to see it gone.
        assertEquals(View.VISIBLE, main.get().swipeMenuButton.getVisibility());
        AppDriver.clickText(main.get(), "Show help");
        // Main is paused first, as when another activity comes to the front.
        main.pause();
        // HelpActivity_ is built from the intent main actually started, then paused to stand for
        // leaving help before main resumes and the link is checked again.
        ActivityController<HelpActivity_> help =
                Robolectric.buildActivity(HelpActivity_.class, AppDriver.nextStarted(main.get(), HelpActivity_.class)).setup();
        help.pause();
        main.resume();
        assertEquals(View.GONE, main.get().swipeMenuButton.getVisibility());
    }

    @Test
    public void languageChooserRecreatesScreenInChosenLanguage() throws Exception {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        MainActivity_ english = main.get();
        AppDriver.clickText(english, "Menu");
        AppDriver.clickText(english, "Language");
        View item = AppDriver.findText(english.getWindow().getDecorView(), "Deutsch - German");
        // The language is chosen through the ListView two parents up from the item text, because
        // performItemClick needs the list, the position and the item id.
        ListView list = (ListView) item.getParent().getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        AppDriver.idle();

        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(english).getString("locale", null));
        // Choosing German recreates the activity, so main.get() now returns a new instance, and
        // its texts must be German.
        assertNotSame(english, main.get());
        View root = main.get().getWindow().getDecorView();
        assertNotNull(AppDriver.findText(root, "Verfügbare Geräte"));
        assertNotNull(AppDriver.findText(root, "Sprache"));
    }

    @Test
    public void foundDeviceIsNotInRangeAfterThreeMissedRounds() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        ActivityController<MainActivity_> main = AppDriver.startApp();
        discover("FastMIG-BTLINK", "66:77:88:99:AA:BB");
        // Each round ends with ACTION_DISCOVERY_FINISHED and no new find of the device; the label
        // is checked hidden before each of the three ends and visible only after the third.
        for (int round = 1; round <= 3; round++) {
            assertEquals(View.GONE, notInRangeVisibility(main.get(), "66:77:88:99:AA:BB"));
            // Discovery is stopped on the shadow adapter before the broadcast, so isDiscovering
            // can only be true afterwards if the app started a new round.
            adapter.cancelDiscovery();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            AppDriver.idle();
            // Discovery ends by itself after each round; the scanner starts the next one.
            assertTrue(adapter.isDiscovering());
        }
        assertEquals(View.VISIBLE, notInRangeVisibility(main.get(), "66:77:88:99:AA:BB"));
    }

    @Test
    public void forgottenDeviceInRangeStaysAvailable() throws Exception {
        File file = rememberDevice();
        ActivityController<MainActivity_> main = AppDriver.startApp();
        discover("BT_ADAPTER_1", REMEMBERED);
        // The device is in range, so its label is hidden before Forget.
        assertEquals(View.GONE, notInRangeVisibility(main.get(), REMEMBERED));
        AppDriver.clickText(main.get(), "Forget");
        View row = deviceRow(main.get().getWindow().getDecorView(), REMEMBERED);
        // Once forgotten, the row moves to availableDevicesLayout instead of vanishing, loses its
        // Forget button, and the address leaves the file.
        assertSame(main.get().availableDevicesLayout, row.getParent());
        assertEquals(View.GONE, AppDriver.findText(row, "Forget").getVisibility());
        assertFalse(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains(REMEMBERED));
    }

    @Test
    public void nfcDialogIsNotShownAgainAfterRotation() throws Exception {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<MainActivity_> main = AppDriver.startApp();
        // Recreating the activity stands in for a rotation; exactly one ConfirmationDialogFragment
        // must remain afterwards, not a second one from the new instance's start-up.
        main.recreate();
        AppDriver.idle();
        int dialogs = 0;
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmationDialogFragment) {
                dialogs++;
            }
        }
        assertEquals(1, dialogs);
    }

    @Test
    public void cancelledLanguageChooserKeepsLanguage() throws Exception {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        MainActivity_ english = main.get();
        AppDriver.clickText(english, "Menu");
        AppDriver.clickText(english, "Language");
        AppDriver.clickText(english, "Cancel");
        // Cancel keeps the same activity instance, closes the list, and leaves no locale
        // preference, null being the default passed to getString.
        assertSame(english, main.get());
        assertNull(AppDriver.findText(english.getWindow().getDecorView(), "Deutsch - German"));
        assertNull(PreferenceManager.getDefaultSharedPreferences(english).getString("locale", null));
    }

    @Test
    public void signalSymbolFollowsReceivedStrength() throws Exception {
        ActivityController<MainActivity_> main = AppDriver.startApp();
        // RSSI -70 must give the good symbol and -71 the weak one, so the two values sit on either
        // side of the threshold the screen uses.
        discover("BT_ADAPTER_1", "66:77:88:99:AA:BB", (short) -70);
        discover("BT_ADAPTER_2", "66:77:88:99:AA:CC", (short) -71);
        View root = main.get().getWindow().getDecorView();
        assertEquals(SymbolUI.CONNECTION_RANGE_GOOD.getCode(), signalSymbol(root, "66:77:88:99:AA:BB"));
        assertEquals(SymbolUI.CONNECTION_RANGE_WEAK.getCode(), signalSymbol(root, "66:77:88:99:AA:CC"));
    }
}
