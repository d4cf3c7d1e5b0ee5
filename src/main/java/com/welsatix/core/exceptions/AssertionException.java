/*
 * Unchecked exception carrying a message for a failed assertion condition.
 */
package com.welsatix.core.exceptions;

public class AssertionException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public AssertionException(String message) {
    super(message);
  }
}
