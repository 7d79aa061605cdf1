/*
 * Interface object for ScaImplementation that forwards createImplementation to the target held in
 * impl, and fails fast while none is set.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.w3c.dom.Element;

/**
 * A component interface class for ScaImplementation, which delegates its calls to an implementation object.
 */
public class ScaImplementationFcItf extends BasicComponentInterface implements ScaImplementation {

  /**
   * Delegation target; it stays null until set, as on a client interface that is not yet bound.
   */
  private ScaImplementation impl;

  public ScaImplementationFcItf() {
  }

  public ScaImplementationFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // The cast throws ClassCastException if the object is not a ScaImplementation.
    this.impl = (ScaImplementation) impl;
  }

  public Component createImplementation(final ComponentType componentType, final Element implementation) throws InstantiationException {
    // Checked on each call, so an unbound interface fails with this explanatory message rather
    // than a bare NullPointerException.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.createImplementation(componentType, implementation);
  }
}
