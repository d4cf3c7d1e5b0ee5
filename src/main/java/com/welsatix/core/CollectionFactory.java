/*
 * Static factories for standard collections. The new methods return empty mutable collections; the
 * copy methods build a fresh collection from the argument, so later edits to the source do not
 * affect the result. copyList, listOf and unmodifiableSetOf wrap their results read-only, while
 * the others stay mutable.
 */
package com.welsatix.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class CollectionFactory {
	private CollectionFactory() {
	}

	public static <T> List<T> newArrayList() {
		return new ArrayList<T>();
	}

	public static <T> List<T> copyList(Collection<T> collection) {
		return Collections.unmodifiableList(new ArrayList<T>(collection));
	}

	public static <T> List<T> listOf(T... items) {
		// Arrays.asList is backed by items, so if a caller passes an array, later writes to that
		// array show through the list.
		return Collections.unmodifiableList(Arrays.asList(items));
	}

	public static <T> Set<T> newHashSet() {
		return new HashSet<T>();
	}

	public static <T> Set<T> copyHashSet(Collection<T> collection) {
		return new HashSet<T>(collection);
	}

	public static <T> Set<T> hashSetOf(T... items) {
		return new HashSet<T>(Arrays.asList(items));
	}

	public static <T> Set<T> unmodifiableSetOf(T... items) {
		return Collections.unmodifiableSet(new HashSet<T>(Arrays.asList(items)));
	}

	public static <T> SortedSet<T> newTreeSet() {
		return new TreeSet<T>();
	}

	public static <T> SortedSet<T> copyTreeSet(Collection<T> collection) {
		// Elements must be mutually comparable, and ones that compare equal collapse to one.
		return new TreeSet<T>(collection);
	}

	public static <K, V> Map<K, V> newHashMap() {
		return new HashMap<K, V>();
	}

	public static <K, V> Map<K, V> newLinkedHashMap() {
		return new LinkedHashMap<K, V>();
	}
}
