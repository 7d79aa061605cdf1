/*
 * Forwards processBindings to the ScaBindingProcess delegate held in impl, which setFcItfImpl
 * replaces and getFcItfImpl returns.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.w3c.dom.Element;

/**
 * A component interface class for ScaBindingProcess, which delegates its calls to an implementation object.
 */
public class ScaBindingProcessFcItf extends BasicComponentInterface implements ScaBindingProcess {

  private ScaBindingProcess impl;

  public ScaBindingProcessFcItf() {
  }

  /**
   * Owner, name, type, internal flag and initial delegate all go to BasicComponentInterface.
   */
  public ScaBindingProcessFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // The unchecked cast fails with ClassCastException for an object that is not a
    // ScaBindingProcess.
    this.impl = (ScaBindingProcess) impl;
  }

  public void processBindings(final Component component, final Element serviceOrReference) throws InstantiationException {
    // A null delegate yields this NullPointerException. Otherwise the component and element pass
    // through unchanged.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.processBindings(component, serviceOrReference);
  }
}
