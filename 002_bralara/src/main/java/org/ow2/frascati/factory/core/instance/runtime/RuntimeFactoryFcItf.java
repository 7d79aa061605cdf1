/*
 * Julia interface object for RuntimeFactory: each of the three factory methods checks that an
 * implementation is held and forwards the call unchanged to it. The delegate comes from
 * setFcItfImpl, so the same object serves as TinfiRuntime's server interface and as the runtime
 * client of the interface plug-ins.
 */
package org.ow2.frascati.factory.core.instance.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for RuntimeFactory, which delegates its calls to an implementation object.
 */
public class RuntimeFactoryFcItf extends BasicComponentInterface implements RuntimeFactory {

  private RuntimeFactory impl;

  public RuntimeFactoryFcItf() {
  }

  public RuntimeFactoryFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // The cast makes an object that is not a RuntimeFactory fail here with ClassCastException
    // rather than at the first call.
    this.impl = (RuntimeFactory) impl;
  }

  public InterfaceType createFcItfType(final String interfaceName, final String signature, final boolean isClient, final boolean isOptional, final boolean isCollection) throws InstantiationException {
    // Each method checks for a missing implementation itself and fails at once with
    // NullPointerException, before any type or component is built.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.createFcItfType(interfaceName, signature, isClient, isOptional, isCollection);
  }

  public ComponentType createFcType(final InterfaceType[] interfaceTypes) throws InstantiationException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.createFcType(interfaceTypes);
  }

  public Component newFcInstance(final Type componentType, final Object controllerDesc, final Object contentDesc) throws InstantiationException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // Arguments pass through unchanged; exceptions from the implementation reach the caller
    // unwrapped.
    return impl.newFcInstance(componentType, controllerDesc, contentDesc);
  }
}
