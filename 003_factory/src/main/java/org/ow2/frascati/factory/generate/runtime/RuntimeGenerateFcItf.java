/*
 * Wraps a RuntimeGenerate implementation as a Fractal component interface: generate forwards to
 * whatever object setFcItfImpl last stored, and fails while none is stored.
 */
package org.ow2.frascati.factory.generate.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for RuntimeGenerate, which delegates its calls to an implementation object.
 */
public class RuntimeGenerateFcItf extends BasicComponentInterface implements RuntimeGenerate {

  private RuntimeGenerate impl;

  public RuntimeGenerateFcItf() {
  }

  public RuntimeGenerateFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // The cast throws ClassCastException when the object does not implement RuntimeGenerate.
    this.impl = (RuntimeGenerate) impl;
  }

  public String generate(final ComponentType componentType, final String controllerDesc, final String contentDesc) throws InstantiationException {
    // A null target means nothing has been set yet; the explicit check turns that into a
    // NullPointerException with an explanatory message instead of a bare one.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.generate(componentType, controllerDesc, contentDesc);
  }
}
