/*
 * Turns a raw payload byte array into a Date; implemented by SystembusTimeConverter.
 */
package com.welsatix.core.systembus;

import java.util.Date;

interface TimeConverter {
	Date convert(byte[] data);
}
