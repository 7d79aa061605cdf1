/*
 * Exposes the Component interface as a component interface object. Each call checks that a target
 * is set and then forwards to it. The target is kept in its own typed field, which setFcItfImpl
 * writes and getFcItfImpl reads.
 */
package org.objectweb.fractal.api;

import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for Component, which delegates its calls to an implementation object.
 */
public class ComponentFcItf extends BasicComponentInterface implements Component {

  /**
   * The forwarding target; while it is null, every Component method throws.
   */
  private Component impl;

  public ComponentFcItf() {
  }

  public ComponentFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // Null clears the target; any other object that does not implement Component makes the cast
    // throw ClassCastException.
    this.impl = (Component) impl;
  }

  public Type getFcType() {
    if (impl == null) {
      // Gives an explanatory NullPointerException instead of a bare null dereference when no
      // target is set.
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getFcType();
  }

  public Object[] getFcInterfaces() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getFcInterfaces();
  }

  public Object getFcInterface(final String interfaceName) throws NoSuchInterfaceException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getFcInterface(interfaceName);
  }
}
