package org.objectweb.fractal.bf;

/**
 * Finds the binding plug-in of a protocol.
 */
public interface PluginResolver {

  /**
   * Throws when no plug-in of pType is bound or can be created.
   */
  BindingFactoryPlugin<?, ?> resolvePlugin(String pType) throws PluginNotFoundException;
}
