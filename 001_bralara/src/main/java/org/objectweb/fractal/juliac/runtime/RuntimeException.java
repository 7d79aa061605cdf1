package org.objectweb.fractal.juliac.runtime;

/**
 * An unchecked exception that wraps a failure of a generated factory.
 */
public class RuntimeException extends java.lang.RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Carries only a cause. The message is then the cause's toString.
   */
  public RuntimeException(final Throwable cause) {
    super(cause);
  }
}
