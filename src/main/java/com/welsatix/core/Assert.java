/*
 * Static guards that throw unchecked exceptions when a check fails. assertNotNull throws
 * NullPointerException rather than AssertionException, and unreachable throws on every call.
 */
package com.welsatix.core;

import com.welsatix.core.exceptions.AssertionException;
import com.welsatix.core.exceptions.UnreachableCodeException;

public class Assert {
	private Assert() {
	}

	public static void assertTrue(boolean value, String message) {
		if (!value)
			throw new AssertionException(message);
	}

	public static void assertNull(Object value, String message) {
		if (value != null)
			throw new AssertionException(message);
	}

	public static void assertNotNull(Object value, String message) {
		if (value == null)
			throw new NullPointerException(message);
	}

	public static void unreachable(String message) {
		throw new UnreachableCodeException(message);
	}
}
