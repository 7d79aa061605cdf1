package org.objectweb.fractal.bf;

/**
 * No binding plug-in has the asked id.
 */
public class PluginNotFoundException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * The cause is the failure to load, construct or find the connector.
   */
  public PluginNotFoundException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
