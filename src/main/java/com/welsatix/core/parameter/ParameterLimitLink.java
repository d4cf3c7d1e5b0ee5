/*
 * Read view of one parameter's bounds and of the parameters it bounds.
 */
package com.welsatix.core.parameter;

import java.util.List;

public interface ParameterLimitLink<T> {
    T getMax();

    T getMin();
    
    List<T> getUpperDependents();
    
    List<T> getLowerDependents();
}
