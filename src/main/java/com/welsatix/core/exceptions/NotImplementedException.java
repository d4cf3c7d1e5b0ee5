/*
 * Unchecked exception, with an optional message, thrown where an operation has no implementation.
 */
package com.welsatix.core.exceptions;

public class NotImplementedException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public NotImplementedException() {
    super();
  }

  public NotImplementedException(String message) {
    super(message);
  }
}
