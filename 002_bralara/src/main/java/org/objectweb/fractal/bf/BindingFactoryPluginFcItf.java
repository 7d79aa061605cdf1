/*
 * Component interface object for BindingFactoryPlugin. bind, export and unexport are forwarded to
 * the implementation object given through setFcItfImpl. Each call first checks that an
 * implementation is set and throws a descriptive NullPointerException otherwise. The endpoint and
 * stub types are fixed to Object, so one interface class serves plug-ins of any protocol.
 */
package org.objectweb.fractal.bf;

import java.util.Map;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for BindingFactoryPlugin, which delegates its calls to an implementation object.
 */
public class BindingFactoryPluginFcItf extends BasicComponentInterface implements BindingFactoryPlugin<Object, Object> {

  /**
   * Typed with Object parameters, so the endpoint from export goes back unchanged to unexport
   * whatever its real type.
   */
  private BindingFactoryPlugin<Object, Object> impl;

  public BindingFactoryPluginFcItf() {
  }

  public BindingFactoryPluginFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  /**
   * Only the raw BindingFactoryPlugin type is checked at run time; the generic arguments are
   * unchecked.
   */
  @SuppressWarnings("unchecked")
  public void setFcItfImpl(final Object impl) {
    this.impl = (BindingFactoryPlugin<Object, Object>) impl;
  }

  public Object bind(final Component client, final String clientItf, final Map<String, Object> hints) throws BindingFactoryException {
    // Gives an unbound interface an NPE that explains the cause, before any delegation.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.bind(client, clientItf, hints);
  }

  public Object export(final Component server, final String serverItf, final Map<String, Object> hints) throws BindingFactoryException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.export(server, serverItf, hints);
  }

  /**
   * A plug-in with a specific endpoint type, such as RmiConnector's Object[], receives this Object
   * through a bridge cast, so an endpoint from another plug-in fails with ClassCastException.
   */
  public void unexport(final Object endpoint) throws BindingFactoryException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.unexport(endpoint);
  }
}
