/*
 * Julia interface object for ScaProperty: setProperty forwards to the object held in impl, which
 * setFcItfImpl sets.
 */
package org.ow2.frascati.factory.core.instance.property;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.w3c.dom.Element;

/**
 * A component interface class for ScaProperty, which delegates its calls to an implementation object.
 */
public class ScaPropertyFcItf extends BasicComponentInterface implements ScaProperty {

  private ScaProperty impl;

  public ScaPropertyFcItf() {
  }

  public ScaPropertyFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // The cast makes an object that is not a ScaProperty fail here with ClassCastException rather
    // than at the first call.
    this.impl = (ScaProperty) impl;
  }

  public void setProperty(final Component component, final Element property) throws InstantiationException {
    // With no implementation set, the call fails at once; the message covers both a client
    // interface and a server interface that has not been bound.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.setProperty(component, property);
  }
}
