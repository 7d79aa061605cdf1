package org.ow2.frascati.factory;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.runtime.domain.DomainManagerAttributes;
import org.ow2.frascati.factory.runtime.domain.api.DomainConfig;

/** Serves a FrascatiDomain over RMI until the process is stopped; the optional argument is the port. */
public final class DomainServer {

  private DomainServer() {
  }

  /** A new FrascatiDomain whose frontend serves on the given port (null keeps its default). */
  public static Component newDomain(final String port) throws Exception {
    // A new domain is made on each call. Nothing is shared between calls.
    Component domain = new FrascatiDomain().newFcInstance();
    for (Component c : Fractal.getContentController(domain).getFcSubComponents()) {
      // Only the sub-component named "frontend" is changed. With a null port nothing is set, so
      // the frontend keeps its configured value.
      if (port != null && "frontend".equals(Fractal.getNameController(c).getFcName())) {
        ((DomainManagerAttributes) Fractal.getAttributeController(c)).setPort(port);
      }
    }
    return domain;
  }

  public static void main(final String[] args) throws Exception {
    // Only the first argument is used, as the port. Further arguments are ignored.
    Component domain = newDomain(args.length > 0 ? args[0] : null);
    Fractal.getLifeCycleController(domain).startFc();
    DomainConfig config = (DomainConfig) domain.getFcInterface("domain-config");
    System.out.println("FraSCAti domain served at rmi://" + config.getHost() + ":" + config.getPort() + "/" + config.getRmiServiceName());
    // Joining the current thread never returns, so the process keeps serving until it is killed.
    Thread.currentThread().join();
  }
}
