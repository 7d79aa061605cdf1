/*
 * Adapts CompositeDomain calls to a Fractal component interface. Each of the four domain methods
 * checks the delegate held in impl and forwards the call unchanged. The getFcItfImpl/setFcItfImpl
 * pair reads and replaces that delegate.
 */
package org.ow2.frascati.factory.core.domain.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for CompositeDomain, which delegates its calls to an implementation object.
 */
public class CompositeDomainFcItf extends BasicComponentInterface implements CompositeDomain {

  /**
   * The object every call is forwarded to. While it is null, every domain method throws.
   */
  private CompositeDomain impl;

  public CompositeDomainFcItf() {
  }

  /**
   * Owner, name, type, internal flag and initial delegate are all handed to
   * BasicComponentInterface.
   */
  public CompositeDomainFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  /**
   * Casts without a check, so an object that is not a CompositeDomain fails here with
   * ClassCastException rather than at the first call.
   */
  public void setFcItfImpl(final Object impl) {
    this.impl = (CompositeDomain) impl;
  }

  public Component getComposite(final String compositeName) {
    // An unset delegate fails with this explicit NullPointerException rather than one from the
    // dereference. The same check guards every method below.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getComposite(compositeName);
  }

  public void addComposite(final Component composite) throws IllegalContentException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.addComposite(composite);
  }

  public Component[] getComposites() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getComposites();
  }

  public void removeComposite(final String compositeName) throws IllegalContentException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.removeComposite(compositeName);
  }
}
