/*
 * Routes NFC tag discoveries from the activity to an NfcListener. On API 19 and later, enable and
 * disable use reader mode, whose callback delivers tags directly. On older versions they use
 * foreground dispatch, where the tag arrives as an intent that the activity must pass to
 * handleIntent. Both paths end in notifyTag. Without an NFC adapter, neither toggle does anything
 * and no intents arrive.
 */
package com.welsatix.integrator;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;

import com.welsatix.connection.NfcListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NfcEventRouter {

	static final Logger logger = LoggerFactory.getLogger(NfcEventRouter.class);

	private final NfcAdapter nfcAdapter;
	private final Activity activity;
	private final NfcListener listener;

	public NfcEventRouter(Activity activity, NfcListener listener) {
		this.activity = activity;
		this.listener = listener;
		nfcAdapter = NfcAdapter.getDefaultAdapter(activity);

		// Turn off Android Beam push for this activity.
		if (nfcAdapter != null) {
			nfcAdapter.setNdefPushMessage(null, activity);
		}
	}

	public void enable() {
		if (nfcAdapter != null) {
			// Both toggles test the same version, so disable always undoes whichever mode enable
			// turned on.
			if (Build.VERSION.SDK_INT >= 19)
			    enableReaderMode();
			else
			    enableForegroundDispatch();
		}
	}

	public void disable() {
		if (nfcAdapter != null) {
			if (Build.VERSION.SDK_INT >= 19)
				disableReaderMode();
			else
				disableForegroundDispatch();
		}
	}

	@TargetApi(19)
	private void enableReaderMode() {
		// Only NFC-A tags are reported, and the null extras mean default reader options.
		nfcAdapter.enableReaderMode(activity, new NfcAdapter.ReaderCallback() {
			@Override
			public void onTagDiscovered(final Tag tag) {
				logger.debug("Tag from reader callback.");
				notifyTag(tag);
			}
		}, NfcAdapter.FLAG_READER_NFC_A, null);

		logger.debug("Reader mode enabled.");
	}

	@TargetApi(19)
	private void disableReaderMode() {
		nfcAdapter.disableReaderMode(activity);
		logger.debug("Reader mode disabled.");
	}

	private void enableForegroundDispatch() {
		Intent intent = new Intent(activity, activity.getClass());
		// SINGLE_TOP delivers the tag to the running activity through onNewIntent instead of
		// starting a new instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
		// Only TECH_DISCOVERED intents for tags that support Ndef are sent to this activity.
		IntentFilter[] filters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED) };
		String[][] techLists = new String[][] { new String[] { Ndef.class.getName() } };
		nfcAdapter.enableForegroundDispatch(activity, pendingIntent, filters, techLists);

		logger.debug("Foreground dispatch enabled.");
	}

	private void disableForegroundDispatch() {
		nfcAdapter.disableForegroundDispatch(activity);
		logger.debug("Foreground dispatch disabled.");
	}

	public void handleIntent(Intent intent) {
		String action = intent.getAction();

		if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
			// Other actions, and intents without a tag extra, are ignored.
			Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

			if (tag != null) {
				logger.debug("Tag from intent.");
				notifyTag(tag);
			}
		}
	}

	private void notifyTag(Tag tag) {
		logger.debug("NFC tag discovered: {}", tag);
	    listener.onTagDiscovered(tag);
	}
}
