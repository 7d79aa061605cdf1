package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;

/**
 * A connector of one protocol: E is its endpoint, B the stub it binds.
 */
public interface BindingFactoryPlugin<E, B> {

  /** Publishes a server interface and returns the endpoint. */
  E export(Component server, String serverItf, Map<String, Object> hints) throws BindingFactoryException;

  /**
   * endpoint must come from export on this same plug-in.
   */
  void unexport(E endpoint) throws BindingFactoryException;

  /** Returns a stub of the client interface's signature that reaches the remote service. */
  B bind(Component client, String clientItf, Map<String, Object> hints) throws BindingFactoryException;
}
