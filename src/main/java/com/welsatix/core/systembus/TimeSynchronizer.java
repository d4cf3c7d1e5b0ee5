/*
 * Public interface with no methods, exposed as an injection entry point.
 */
package com.welsatix.core.systembus;

public interface TimeSynchronizer {

}
