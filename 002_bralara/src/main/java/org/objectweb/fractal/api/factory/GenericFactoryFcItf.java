/*
 * Component interface object for GenericFactory: newFcInstance is forwarded to the implementation
 * object given through setFcItfImpl, and fails with a descriptive NullPointerException while none
 * is set.
 */
package org.objectweb.fractal.api.factory;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for GenericFactory, which delegates its calls to an implementation object.
 */
public class GenericFactoryFcItf extends BasicComponentInterface implements GenericFactory {

  /**
   * The delegate; the cast in setFcItfImpl means an object that is not a GenericFactory fails
   * there with ClassCastException.
   */
  private GenericFactory impl;

  public GenericFactoryFcItf() {
  }

  public GenericFactoryFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    this.impl = (GenericFactory) impl;
  }

  public Component newFcInstance(final Type componentType, final Object controllerDesc, final Object contentDesc) throws InstantiationException {
    // Turns a call on an unbound interface into an NPE that explains the cause, instead of a bare
    // one.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.newFcInstance(componentType, controllerDesc, contentDesc);
  }
}
