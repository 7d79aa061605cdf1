/*
 * Interface object for a Cache port: it holds the object the port delegates to and forwards
 * getIntent to it.
 */
package org.ow2.frascati.factory.core.instance.intent;

import org.aopalliance.intercept.MethodInterceptor;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for Cache, which delegates its calls to an implementation object.
 */
public class CacheFcItf extends BasicComponentInterface implements Cache {

  /**
   * Set through setFcItfImpl, whose cast fails with ClassCastException for an object that is not a
   * Cache.
   */
  private Cache impl;

  public CacheFcItf() {
  }

  public CacheFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    this.impl = (Cache) impl;
  }

  public MethodInterceptor getIntent(final String intentName) throws InstantiationException {
    // A null target means a client interface or an unbound server interface. The call then fails
    // with NullPointerException instead of reaching a Cache.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getIntent(intentName);
  }
}
