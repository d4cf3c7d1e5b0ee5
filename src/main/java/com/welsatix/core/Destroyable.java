/*
 * Objects with a destroy hook; AbstractLazyLoadHolder calls it on cleared values.
 */
package com.welsatix.core;

public interface Destroyable {
	void destroy();
}
