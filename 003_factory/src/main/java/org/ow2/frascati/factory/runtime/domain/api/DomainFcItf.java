/*
 * Wraps a Domain as a Fractal component interface. addComposite, removeComposite and getComposites
 * each check that setFcItfImpl has stored a target, then pass their arguments, and the target's
 * result or exceptions, through unchanged.
 */
package org.ow2.frascati.factory.runtime.domain.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for Domain, which delegates its calls to an implementation object.
 */
public class DomainFcItf extends BasicComponentInterface implements Domain {

  private Domain impl;

  public DomainFcItf() {
  }

  public DomainFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // A null argument clears the target, after which every call throws the guard's
    // NullPointerException; a non-Domain object throws ClassCastException.
    this.impl = (Domain) impl;
  }

  public void addComposite(final String composite) throws InstantiationException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // Checked exceptions declared by Domain reach the caller exactly as the target throws them,
    // with no wrapping here.
    impl.addComposite(composite);
  }

  public void removeComposite(final String compositeName) throws IllegalContentException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.removeComposite(compositeName);
  }

  public String[] getComposites() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getComposites();
  }
}
