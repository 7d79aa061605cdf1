/*
 * Component interface object for Manager: getComposite is forwarded to the implementation object
 * given through setFcItfImpl, and fails with a descriptive NullPointerException while none is set.
 */
package org.ow2.frascati.factory.core.dispatcher;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for Manager, which delegates its calls to an implementation object.
 */
public class ManagerFcItf extends BasicComponentInterface implements Manager {

  /**
   * The delegate; the cast in setFcItfImpl means an object that is not a Manager fails there with
   * ClassCastException.
   */
  private Manager impl;

  public ManagerFcItf() {
  }

  public ManagerFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    this.impl = (Manager) impl;
  }

  public Component getComposite(final String composite) throws InstantiationException {
    // Gives an unbound interface an NPE that explains the cause, before any delegation.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getComposite(composite);
  }
}
