/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.welsatix.core.parameter;

class ParameterDescription$1 {
}
