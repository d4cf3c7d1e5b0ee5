/*
 * Records a value for each parameter name together with the names of the parameters that bound it,
 * and serves them back through Link views. store saves the value and then indexes its limit names
 * into four maps: two point from a parameter to its bounds, and two point from a bound to the
 * parameters it constrains. One lock guards all the maps and Link readers take it too, so a Link
 * reads live data rather than a snapshot.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;

import java.util.List;
import java.util.Map;

public class ParameterLimitStorage<T> {
    /**
     * Java monitors are reentrant, so addLink can lock again while registerLimits already holds
     * this lock.
     */
    final Object lock = new Object();
    final Map<ParameterName, T> values = CollectionFactory.newHashMap();
    final Map<ParameterName, List<ParameterName>> maxDependents = CollectionFactory.newHashMap();
    final Map<ParameterName, List<ParameterName>> minDependents = CollectionFactory.newHashMap();
    final Map<ParameterName, List<ParameterName>> maxLimits = CollectionFactory.newHashMap();
    final Map<ParameterName, List<ParameterName>> minLimits = CollectionFactory.newHashMap();

    /**
     * Storing a name again replaces its value, while the links from both calls accumulate in the
     * maps.
     */
    void store(final ParameterName parameterName, final T parameter, final ParameterLimits parameterInformation) {
        synchronized (lock) {
            values.put(parameterName, parameter);

            registerLimits(parameterName, parameterInformation);
        }
    }

    ParameterLimitLink<T> getLink(final ParameterName key) {
        return new Link(this, key);
    }

    private void addLink(final Map<ParameterName, List<ParameterName>> map, final ParameterName parameterName, final ParameterName linkedParameterName) {
        synchronized (lock) {
            if (!map.containsKey(parameterName)) {
                map.put(parameterName, CollectionFactory.<ParameterName>newArrayList());
            }

            // Duplicates are filtered. Storing the same key twice, or two keys that share both
            // min and max, keeps one entry per linked name.
            if (!map.get(parameterName).contains(linkedParameterName)) {
                map.get(parameterName).add(linkedParameterName);
            }
        }
    }

    /**
     * Example: key K with min A and max B makes maxLimits map K and A to [B], minLimits map K and
     * B to [A], maxDependents map B to [A, K] and minDependents map A to [B, K]. Null limits store
     * the value with no links.
     */
    private void registerLimits(final ParameterName key, final ParameterLimits limits) {
        if (limits != null) {
            synchronized (lock) {
                final ParameterName maxName = limits.getMax();
                final ParameterName minName = limits.getMin();

                //key name max parameter
                if (maxName != null) {
                    addLink(maxLimits, key, maxName);
                }

                //key name min parameter
                if (minName != null) {
                    addLink(minLimits, key, minName);
                }

                //limits are cross-referred by max and min
                if (maxName != null && minName != null) {
                    addLink(maxLimits, minName, maxName);
                    addLink(minLimits, maxName, minName);
                }

                if (maxName != null && minName != null) {
                    addLink(maxDependents, maxName, minName);
                    addLink(minDependents, minName, maxName);
                }

                if (maxName != null) {
                    addLink(maxDependents, maxName, key);
                }

                if (minName != null) {
                    addLink(minDependents, minName, key);
                }
            }
        }
    }

    /**
     * Raw-typed view of one name; it may be made before that name or its bounds are stored, and it
     * then returns null or empty results.
     */
    static class Link implements ParameterLimitLink {
        final ParameterLimitStorage storage;

        private final ParameterName name;

        Link(final ParameterLimitStorage storage, final ParameterName name) {
            this.storage = storage;
            this.name = name;
        }

        @Override
        public Object getMax() {
            return findLinked(storage.maxLimits);
        }

        @Override
        public Object getMin() {
            return findLinked(storage.minLimits);
        }

        @Override
        public List getUpperDependents() {
            return collectLinked(storage.maxDependents);
        }

        @Override
        public List getLowerDependents() {
            return collectLinked(storage.minDependents);
        }

        /**
         * Requires exactly one linked name: if A is the min of two keys with different maxes,
         * maxLimits holds two names for A and getMax on A throws. A bound that was never stored
         * yields null.
         */
        private Object findLinked(final Map map) {
            synchronized (storage.lock) {
                final Object result;
                final List names = (List) map.get(name);

                if (names != null) {
                    if (names.size() != 1) {
                        throw new IllegalStateException("Expected 1-1 relationship.");
                    }

                    final ParameterName theName = (ParameterName) names.get(0);

                    result = storage.values.get(theName);
                } else {
                    result = null;
                }

                return result;
            }
        }

        /**
         * Names whose values were never stored are skipped, so the result can be shorter than the
         * list of linked names; a name with no entry gives an empty list.
         */
        private List collectLinked(final Map map) {
            synchronized (storage.lock) {
                final List result = CollectionFactory.newArrayList();
                final List names = (List) map.get(name);

                if (names != null) {
                    for (ParameterName name : (List<ParameterName>) names) {
                        final Object parameter = storage.values.get(name);

                        if (parameter != null) {
                            result.add(parameter);
                        }
                    }
                }

                return result;
            }
        }

    }
}
