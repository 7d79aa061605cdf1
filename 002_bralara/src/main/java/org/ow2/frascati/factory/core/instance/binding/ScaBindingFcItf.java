/*
 * Forwards processBinding to the ScaBinding delegate held in impl, which setFcItfImpl replaces and
 * getFcItfImpl returns. This lets a component expose or require ScaBinding as a Fractal interface.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.w3c.dom.Element;

/**
 * A component interface class for ScaBinding, which delegates its calls to an implementation object.
 */
public class ScaBindingFcItf extends BasicComponentInterface implements ScaBinding {

  private ScaBinding impl;

  public ScaBindingFcItf() {
  }

  public ScaBindingFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // The unchecked cast fails with ClassCastException for an object that is not a ScaBinding.
    this.impl = (ScaBinding) impl;
  }

  public void processBinding(final Component component, final String itfName, final boolean reference, final Element binding) throws InstantiationException {
    // An unset delegate yields this NullPointerException. Otherwise all four arguments pass
    // through unchanged.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.processBinding(component, itfName, reference, binding);
  }
}
