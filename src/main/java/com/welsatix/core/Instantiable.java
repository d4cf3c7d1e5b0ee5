/*
 * Marker type; ApplicationControl takes a set of these, causing their construction.
 */
package com.welsatix.core;

public interface Instantiable {
}
