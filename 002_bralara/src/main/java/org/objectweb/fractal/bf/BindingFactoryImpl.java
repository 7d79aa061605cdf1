package org.objectweb.fractal.bf;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.util.Fractal;

/**
 * Binds and exports component interfaces with the plug-in that option "plugin.id" names,
 * and keeps the exported endpoints, by interface and plug-in, until they are unexported.
 */
public class BindingFactoryImpl implements BindingFactory, BindingController {

  private PluginResolver pluginResolver;

  /**
   * Key is [server, serverItf, plug-in id] and value is [plugin, endpoint]; lists from
   * Arrays.asList compare element by element, so a fresh list finds the entry. Exporting the same
   * triple again replaces the entry.
   */
  private final Map<List<Object>, Object[]> exports = new HashMap<List<Object>, Object[]>();

  @SuppressWarnings("unchecked")
  private BindingFactoryPlugin<Object, Object> plugin(final Map<String, Object> options) throws BindingFactoryException {
    try {
      // Requires plugin-resolver to be bound; an unknown id becomes a BindingFactoryException.
      return (BindingFactoryPlugin<Object, Object>) pluginResolver.resolvePlugin((String) options.get("plugin.id"));
    } catch (PluginNotFoundException e) {
      throw new BindingFactoryException(e.getMessage(), e);
    }
  }

  public void bind(final Component client, final String clientItf, final Map<String, Object> options) throws BindingFactoryException {
    // The stub is created before bindFc; if binding fails, the cause is wrapped and the stub is
    // not kept.
    Object stub = plugin(options).bind(client, clientItf, options);
    try {
      Fractal.getBindingController(client).bindFc(clientItf, stub);
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot bind " + clientItf + " to its stub", e);
    }
  }

  public void export(final Component server, final String serverItf, final Map<String, Object> options) throws BindingFactoryException {
    BindingFactoryPlugin<Object, Object> plugin = plugin(options);
    // The plug-in is stored with its endpoint so unexport uses that same instance.
    Object endpoint = plugin.export(server, serverItf, options);
    // Only the map access is locked, so one export's network setup does not block the others.
    synchronized (exports) {
      exports.put(Arrays.asList(server, serverItf, options.get("plugin.id")), new Object[] {plugin, endpoint});
    }
  }

  /**
   * Goes straight to the client's binding controller; no plug-in takes part.
   */
  public void unbind(final Component client, final String clientItf) throws BindingFactoryException {
    try {
      Fractal.getBindingController(client).unbindFc(clientItf);
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot unbind " + clientItf, e);
    }
  }

  @SuppressWarnings("unchecked")
  public void unexport(final Component server, final String serverItf, final Map<String, Object> options) throws BindingFactoryException {
    Object[] export;
    synchronized (exports) {
      // Removed under the lock so that only one of two concurrent unexports gets the entry; the
      // plug-in call runs outside it.
      export = exports.remove(Arrays.asList(server, serverItf, options.get("plugin.id")));
    }
    // Also reached when options name a different plug-in than at export.
    if (export == null) {
      throw new BindingFactoryException(serverItf + " is not exported");
    }
    ((BindingFactoryPlugin<Object, Object>) export[0]).unexport(export[1]);
  }

  /**
   * The only client interface; bindFc and unbindFc ignore every other name, and lookupFc returns
   * null for it.
   */
  public String[] listFc() {
    return new String[] {"plugin-resolver"};
  }

  public Object lookupFc(final String clientItfName) {
    return "plugin-resolver".equals(clientItfName) ? pluginResolver : null;
  }

  public void bindFc(final String clientItfName, final Object serverItf) {
    if ("plugin-resolver".equals(clientItfName)) {
      pluginResolver = (PluginResolver) serverItf;
    }
  }

  public void unbindFc(final String clientItfName) {
    if ("plugin-resolver".equals(clientItfName)) {
      pluginResolver = null;
    }
  }
}
