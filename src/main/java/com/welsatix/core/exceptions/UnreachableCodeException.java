/*
 * Unchecked exception with a message, for paths expected never to run.
 */
package com.welsatix.core.exceptions;

public class UnreachableCodeException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public UnreachableCodeException(String msg) {
    super(msg);
  }
}
