/*
 * Checked exception for failures of the binding factory, with or without an underlying cause.
 */
package org.objectweb.fractal.bf;

/**
 * A failure of the Binding Factory.
 */
public class BindingFactoryException extends Exception {

  private static final long serialVersionUID = 1L;

  public BindingFactoryException(final String message) {
    super(message);
  }

  public BindingFactoryException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
