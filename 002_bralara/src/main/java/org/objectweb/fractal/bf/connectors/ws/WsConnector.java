/*
 * Publishes a component's server interface as a SOAP web service with Apache CXF's simple front
 * end, at the "uri" hint. bind returns a CXF client proxy of the client interface for that
 * address. The endpoint is the CXF server, which unexport destroys through Connectors.destroy,
 * also releasing the Jetty port once nothing else is served there.
 */
package org.objectweb.fractal.bf.connectors.ws;

import java.util.Map;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.frontend.ClientProxyFactoryBean;
import org.apache.cxf.frontend.ServerFactoryBean;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.bf.BindingFactoryPlugin;
import org.objectweb.fractal.bf.connectors.Connectors;

/**
 * SOAP web services with Apache CXF's simple front end at hint uri.
 */
public class WsConnector implements BindingFactoryPlugin<Server, Object> {

  public Server export(final Component server, final String serverItf, final Map<String, Object> hints) throws BindingFactoryException {
    try {
      Object target = server.getFcInterface(serverItf);
      ServerFactoryBean factory = new ServerFactoryBean();
      // The service contract comes from the interface's declared signature, while the calls go to
      // the component interface object set as service bean.
      factory.setServiceClass(Connectors.signature(server, serverItf));
      factory.setAddress((String) hints.get("uri"));
      factory.setServiceBean(target);
      return factory.create();
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot export " + serverItf + " at " + hints.get("uri"), e);
    }
  }

  public void unexport(final Server endpoint) {
    Connectors.destroy(endpoint);
  }

  public Object bind(final Component client, final String clientItf, final Map<String, Object> hints) throws BindingFactoryException {
    try {
      ClientProxyFactoryBean factory = new ClientProxyFactoryBean();
      factory.setServiceClass(Connectors.signature(client, clientItf));
      // The address has to match the one the service was exported at; the proxy's contract comes
      // from the client interface's signature.
      factory.setAddress((String) hints.get("uri"));
      return factory.create();
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot bind " + clientItf + " to " + hints.get("uri"), e);
    }
  }
}
