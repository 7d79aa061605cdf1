/*
 * Exposes DomainManagerAttributes as a Fractal component interface. Each of its six setters and
 * getters forwards to the object kept in impl, which setFcItfImpl stores by casting. A call made
 * while impl is null throws a NullPointerException with an explanatory message instead of reaching
 * any target.
 */
package org.ow2.frascati.factory.runtime.domain;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for DomainManagerAttributes, which delegates its calls to an implementation object.
 */
public class DomainManagerAttributesFcItf extends BasicComponentInterface implements DomainManagerAttributes {

  private DomainManagerAttributes impl;

  public DomainManagerAttributesFcItf() {
  }

  public DomainManagerAttributesFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // Any object that does not implement DomainManagerAttributes makes this cast throw
    // ClassCastException.
    this.impl = (DomainManagerAttributes) impl;
  }

  public void setRmiServiceName(final String rmiServiceName) {
    // Same guard as every method here: without a target the setting has nowhere to go, so the call
    // fails before any attribute changes.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.setRmiServiceName(rmiServiceName);
  }

  public void setHost(final String host) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.setHost(host);
  }

  public void setPort(final String port) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.setPort(port);
  }

  public String getHost() {
    // Getters share the guard, so reading host, port or service name through an interface with no
    // target fails rather than returning null.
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
