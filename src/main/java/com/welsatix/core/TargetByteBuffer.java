package com.welsatix.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * TargetByteBuffer is a ByteBuffer wrapper that always uses the correct endian order for communication on targets (KeBus / KeFS / etc.);
 */
public class TargetByteBuffer {
	private static final ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;

	private TargetByteBuffer() {
	}

	public static ByteBuffer allocate(int sizeInBytes) {
		// Little-endian always; ByteBuffer otherwise defaults to big-endian.
		return ByteBuffer.allocate(sizeInBytes).order(littleEndian);
	}

	public static ByteBuffer wrap(byte[] buffer) {
		return wrapRange(buffer, 0, buffer.length);
	}

	public static ByteBuffer wrapRange(byte[] buffer, int offset, int length) {
		// Position starts at offset, limit is offset+length; absolute indexes still count from
		// array start.
		return ByteBuffer.wrap(buffer, offset, length).order(littleEndian);
	}
}
