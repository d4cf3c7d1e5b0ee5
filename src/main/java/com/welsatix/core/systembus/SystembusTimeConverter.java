/*
 * Decodes an eight-byte system bus clock payload into a Date in the default time zone. Bytes are
 * read in order as seconds, minutes, hours, an unused byte, day, month, an unused byte and a
 * two-digit year. The year is placed in the current century and the month made zero-based before
 * both go into one shared calendar under a lock.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.TargetByteBuffer;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class SystembusTimeConverter implements TimeConverter {
	private final byte dataLength = 8;
	private final Object lock = new Object();
	/**
	 * Shared by convert and toFullYear, which resets it to now; both run inside convert's lock.
	 */
	private final Calendar calendar = new GregorianCalendar();

	@Override
	public Date convert(byte[] data) {
		// Checking the length first ensures the eight reads below cannot underflow the buffer.
		if (data.length != dataLength) {
			throw new IllegalArgumentException("Expected " + dataLength
					+ " bytes of data for system bus time conversion, got " + data.length);
		}

		// Byte order does not affect these single-byte reads.
		ByteBuffer buffer = TargetByteBuffer.wrap(data);
		byte seconds = buffer.get();
		byte minutes = buffer.get();
		byte hours = buffer.get();
		buffer.get(); // byte not used
		byte day = buffer.get();
		byte month = buffer.get();
		buffer.get(); // byte not used
		byte year = buffer.get();

		// thread safe
		synchronized (lock) {
			// Arguments are evaluated first, so toFullYear resets the calendar to now before set
			// overwrites the date fields; day and time values are passed unchecked.
			calendar.set(toFullYear(year), toMonthIndex(month), day, hours, minutes, seconds);
			// Six-field set keeps the milliseconds taken from now, so they are cleared here.
			calendar.set(Calendar.MILLISECOND, 0);

			return calendar.getTime();
		}
	}

	private Date now() {
		return new Date();
	}

	private int toFullYear(int year) {
		if (year < 0 || year > 99) {
			throw new IllegalArgumentException("Illegal year number " + year + ", value 0-99 expected");
		}

		calendar.setTime(now());
		int fullYear = calendar.get(Calendar.YEAR);

		// With a current year of 2031, 2031 % 100 is 31, so the base is 2000 and a year byte of 7
		// gives 2007.
		int base = fullYear - (fullYear % 100); // century base
		return base + year;
	}

	private int toMonthIndex(int month) {
		if (month < 1 || month > 12) {
			throw new IllegalArgumentException("Illegal month number " + month + ", value 1-12 expected");
		}

		// Month byte 12 becomes Calendar index 11.
		return month - 1; // month index
	}
}
