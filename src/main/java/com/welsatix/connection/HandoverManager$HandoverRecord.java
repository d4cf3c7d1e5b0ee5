/*
 * Immutable pair of Bluetooth address and device name parsed from an NFC handover payload.
 */
package com.welsatix.connection;

class HandoverManager$HandoverRecord {
		
		final String address;
		final String name;
		
		public HandoverManager$HandoverRecord(String address, String name) {
			this.address = address;
			this.name = name;
		}
		
	}
