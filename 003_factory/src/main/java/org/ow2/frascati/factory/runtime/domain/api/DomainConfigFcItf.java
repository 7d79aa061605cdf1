/*
 * Wraps a DomainConfig as a Fractal component interface. It forwards getHost, getPort and
 * getRmiServiceName to the object stored by setFcItfImpl, and each getter fails with an
 * explanatory NullPointerException while no object is stored.
 */
package org.ow2.frascati.factory.runtime.domain.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for DomainConfig, which delegates its calls to an implementation object.
 */
public class DomainConfigFcItf extends BasicComponentInterface implements DomainConfig {

  private DomainConfig impl;

  public DomainConfigFcItf() {
  }

  public DomainConfigFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // Passing an object that is not a DomainConfig throws ClassCastException here, before any
    // getter can be called.
    this.impl = (DomainConfig) impl;
  }

  public String getHost() {
    // Checked on each call because setFcItfImpl can replace or clear the target at any time.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getHost();
  }

  public String getPort() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getPort();
  }

  public String getRmiServiceName() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getRmiServiceName();
  }
}
