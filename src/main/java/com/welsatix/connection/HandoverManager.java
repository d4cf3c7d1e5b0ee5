/*
 * Reacts to discovered NFC tags by reading the cached NDEF message and taking its first MIME
 * record. When that record has the Bluetooth out-of-band type, the payload is parsed into an
 * address and a name. The result goes to the BluetoothConnector given through
 * setBluetoothConnector; until one is set, tags are only logged. The parse helpers share one
 * ByteBuffer, so the name is read from where the address read stopped.
 */
package com.welsatix.connection;

import android.bluetooth.BluetoothAdapter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import com.welsatix.arcmobilecontrol.activities.BluetoothConnector;

import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class HandoverManager implements NfcListener {

	private static final Logger log = LoggerFactory.getLogger(HandoverManager.class);

	private static final byte[] bluetoothMimeType = "application/vnd.bluetooth.ep.oob".getBytes();
	
	private BluetoothConnector bluetoothConnector;
	
	@Inject
	public HandoverManager() {
	}

	@Override
	public void onTagDiscovered(Tag tag) {
		final Ndef ndef = Ndef.get(tag);
		if (ndef != null) {
			// The cached message may be null, which findHandoverRecord handles.
			final HandoverManager$HandoverRecord record = findHandoverRecord(ndef.getCachedNdefMessage());
			if (record != null) {
				log.debug(String.format("Found a new NFC tag with bluetooth address '%s' and name '%s'.", record.address, record.name));
				if (bluetoothConnector != null) {
					bluetoothConnector.connect(new BluetoothConnectibleDevice(record.name, record.address), false);
				}
			}
		}
	}
	
	@Override
	public void setBluetoothConnector(final BluetoothConnector connector) {
		this.bluetoothConnector = connector;
	}

	// Only the first MIME record is inspected
	private static HandoverManager$HandoverRecord findHandoverRecord(final NdefMessage message) {
		HandoverManager$HandoverRecord record = null;
		if (message == null) {
			return record;
		}
		for (NdefRecord ndefRecord : message.getRecords()) {
			if (ndefRecord.getTnf() == NdefRecord.TNF_MIME_MEDIA) {
				if (Arrays.equals(bluetoothMimeType, ndefRecord.getType())) {
					// A payload that is too short or holds an invalid address yields null, so the
					// tag is ignored.
					try {
						record = parseRecord(ndefRecord.getPayload());
					} catch (IllegalArgumentException e) {
						record = null;
					}
				}
				// The break sits outside the type check, so a first MIME record of another type
				// ends the search with null.
				break;
			}
		}
		return record;
	}

	private static HandoverManager$HandoverRecord parseRecord(final byte[] payload) {
		final ByteBuffer buffer = ByteBuffer.wrap(payload);
		final String address = parseAddress(buffer);
		final String name = parseName(buffer);
		return new HandoverManager$HandoverRecord(address, name);
	}

	private static String parseAddress(final ByteBuffer buffer) {
		byte[] mac = new byte[6];
		// Needs at least 8 bytes: 2 skipped plus 6 address bytes.
		if (buffer.remaining() < 2 + mac.length) {
			throw new IllegalArgumentException("The given payload is too short to contain an address.");
		}
		// Skip the two length bytes preceding the address
		buffer.get();
		buffer.get();
		buffer.get(mac);
		
		// The address is stored little-endian
		for (int i = 0; i < 3; ++i) {
			final byte temp = mac[i];
			mac[i] = mac[5 - i];
			mac[5 - i] = temp;
		}
		
		// Example: address bytes 01 02 03 04 05 06 are reversed and then formatted as
		// 06:05:04:03:02:01.
		final StringBuilder builder = new StringBuilder();
		for (byte b : mac) {
			if (builder.length() != 0) {
				builder.append(":");
			}
			// For a byte, %02X prints the unsigned value, so 0xAB prints as AB.
			builder.append(String.format("%02X", b));
		}
		
		final String address = builder.toString();
		// checkBluetoothAddress needs uppercase hex pairs joined by colons, which the builder
		// produces.
		if (!BluetoothAdapter.checkBluetoothAddress(address)) {
			throw new IllegalArgumentException("The given payload does not represent a valid address.");
		}
		return address;
	}

	private static String parseName(final ByteBuffer buffer) {
		String name = "";
		if (buffer.remaining() < 2) {
			return name;
		}
		// length counts the type byte plus the name bytes, so the name is length - 1 bytes long.
		byte length = buffer.get();
		byte type = buffer.get();
		
		// Because byte is signed, a length byte of 0x80 or more reads as negative and gives an
		// empty name, as does a length longer than what remains.
		if (length < 1 || length - 1 > buffer.remaining()) {
			return name;
		}
		byte[] nameBytes = new byte[length - 1];
		// 0x08 and 0x09 are the shortened and complete local name types
		if (type == 0x08 || type == 0x09) {
			buffer.get(nameBytes);
			name = new String(nameBytes);
		}
		
		return name;
	}
}
