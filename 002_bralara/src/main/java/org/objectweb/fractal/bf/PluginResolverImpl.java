/*
 * Resolves the binding plug-in for a protocol id. It first looks for a plug-in bound as "plugins-"
 * plus the id, then for a connector already created, and otherwise loads a connector class named
 * after the id by reflection and caches it. As a BindingController it accepts only client names
 * starting with "plugins", and those bindings take priority over the cache.
 */
package org.objectweb.fractal.bf;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.control.BindingController;

/**
 * Gives the plug-in bound on plugins-ID, else creates and keeps the connector
 * org.objectweb.fractal.bf.connectors.ID.IdConnector.
 */
public class PluginResolverImpl implements PluginResolver, BindingController {

  /**
   * Bound plug-ins keyed by their full client interface name, such as "plugins-rest".
   */
  private final Map<String, Object> plugins = new HashMap<String, Object>();

  /**
   * Connectors created by reflection, keyed by protocol id; entries are never removed, so each id
   * is instantiated at most once.
   */
  private final Map<String, BindingFactoryPlugin<?, ?>> connectors = new HashMap<String, BindingFactoryPlugin<?, ?>>();

  /**
   * Synchronized so two threads asking for the same new id cannot both create and cache a
   * connector.
   */
  public synchronized BindingFactoryPlugin<?, ?> resolvePlugin(final String pType) throws PluginNotFoundException {
    Object plugin = plugins.get("plugins-" + pType);
    if (plugin == null) {
      plugin = connectors.get(pType);
    }
    if (plugin == null) {
      // Capitalizes the first letter: "rest" gives
      // org.objectweb.fractal.bf.connectors.rest.RestConnector and "jsonrpc" gives
      // ...jsonrpc.JsonrpcConnector. An empty id fails in charAt with
      // StringIndexOutOfBoundsException, which is not wrapped.
      String name = "org.objectweb.fractal.bf.connectors." + pType + "." + Character.toUpperCase(pType.charAt(0)) + pType.substring(1) + "Connector";
      try {
        // A missing class, a missing no-argument constructor or a failing constructor all become
        // PluginNotFoundException.
        plugin = Class.forName(name).getDeclaredConstructor().newInstance();
      } catch (Exception e) {
        throw new PluginNotFoundException("No binding plug-in " + pType + " (" + name + ")", e);
      }
      // The cast runs before put, so a class that is not a plug-in throws ClassCastException and
      // nothing is cached.
      connectors.put(pType, (BindingFactoryPlugin<?, ?>) plugin);
    }
    return (BindingFactoryPlugin<?, ?>) plugin;
  }

  public String[] listFc() {
    return plugins.keySet().toArray(new String[0]);
  }

  public Object lookupFc(final String clientItfName) {
    return plugins.get(clientItfName);
  }

  public void bindFc(final String clientItfName, final Object serverItf) {
    // Other names are dropped silently, so lookupFc on them returns null.
    if (clientItfName.startsWith("plugins")) {
      plugins.put(clientItfName, serverItf);
    }
  }

  public void unbindFc(final String clientItfName) {
    plugins.remove(clientItfName);
  }
}
