package org.objectweb.fractal.bf.connectors;

import java.net.URI;

import org.apache.cxf.BusFactory;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngine;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.ComponentType;

/**
 * What the connectors share.
 */
public final class Connectors {

  private Connectors() {
  }

  /** The Java interface of a component's interface. */
  public static Class<?> signature(final Component component, final String itf) throws Exception {
    // Throws when the type has no such interface or the signature class cannot be loaded.
    return Class.forName(((ComponentType) component.getFcType()).getFcInterfaceType(itf).getFcItfSignature());
  }

  /** Stops a CXF server, and its Jetty port when nothing else is served there. */
  public static void destroy(final Server server) {
    // Read before destroy, while the endpoint is still in place; an address without a port gives
    // -1.
    int port = URI.create(server.getEndpoint().getEndpointInfo().getAddress()).getPort();
    server.destroy();
    JettyHTTPServerEngine engine = BusFactory.getDefaultBus().getExtension(JettyHTTPServerEngineFactory.class).retrieveJettyHTTPServerEngine(port);
    // The Jetty engine on a port serves every endpoint there, so it is shut down only once no
    // context is left on it.
    if (engine != null && engine.getServer().getChildHandlersByClass(ContextHandler.class).length == 0) {
      JettyHTTPServerEngineFactory.destroyForPort(port);
    }
  }
}
