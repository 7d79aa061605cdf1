/*
 * Looks up the intent composite by name in the domain bound on domain-management. If it is absent,
 * the composite is loaded through loader and added to the domain. Its intent interface is then
 * returned as an interceptor.
 */
package org.ow2.frascati.factory.core.instance.intent;

import org.aopalliance.intercept.MethodInterceptor;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.domain.api.CompositeDomain;

/**
 * Gives the interceptor of an intent composite, loaded once through loader and kept in the domain.
 */
public class CacheImpl extends BindingControllerImpl implements Cache {

  /**
   * Synchronized so that two first requests for the same name cannot both load and add the
   * composite.
   */
  public synchronized MethodInterceptor getIntent(final String name) throws InstantiationException {
    CompositeDomain domain = client("domain-management");
    Component composite = domain.getComposite(name);
    try {
      if (composite == null) {
        composite = ((Manager) client("loader")).getComposite(name);
        domain.addComposite(composite);
      }
      return (MethodInterceptor) composite.getFcInterface("intent");
    } catch (Exception e) {
      // composite is still null here when loading failed.
      throw new ChainedInstantiationException(e, composite, "Cannot get intent " + name + ": " + e.getMessage());
    }
  }
}
