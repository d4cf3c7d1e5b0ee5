package com.welsatix.core.kefs;

/** KeFS with uncached access. */
public interface KeFSDirect extends KeFS {
}
