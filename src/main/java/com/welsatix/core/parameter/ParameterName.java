package com.welsatix.core.parameter;

/**
 * Base interface for all parameter names
 */
public interface ParameterName {

    /**
     * Placeholder name for unknown parameters.
     */
    ParameterName UNKNOWN = new ParameterName() {
        @Override
        public String name() {
            return "Unknown";
        }
    };

    /**
     * Enum implementations satisfy this through their built-in name() method.
     */
    String name();
}
