/*
 * Publishes a component's server interface as a JAX-RS resource with Apache CXF, at the "uri"
 * hint; the interface's JAX-RS annotations drive the mapping. bind returns a CXF client proxy of
 * the client interface for the same kind of address. unexport destroys the CXF server through
 * Connectors.destroy, which also releases the Jetty port once nothing else is served there.
 */
package org.objectweb.fractal.bf.connectors.rest;

import java.util.Map;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.lifecycle.SingletonResourceProvider;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.bf.BindingFactoryPlugin;
import org.objectweb.fractal.bf.connectors.Connectors;

/**
 * REST with Apache CXF JAX-RS at hint uri (JAX-RS annotations on the interface).
 */
public class RestConnector implements BindingFactoryPlugin<Server, Object> {

  public Server export(final Component server, final String serverItf, final Map<String, Object> hints) throws BindingFactoryException {
    try {
      Object target = server.getFcInterface(serverItf);
      Class<?> itf = Connectors.signature(server, serverItf);
      JAXRSServerFactoryBean factory = new JAXRSServerFactoryBean();
      // The resource class is the interface, and a singleton provider makes every request reach
      // the one component interface object rather than a new instance.
      factory.setResourceClasses(itf);
      factory.setResourceProvider(itf, new SingletonResourceProvider(target));
      factory.setAddress((String) hints.get("uri"));
      // create() builds and starts the server; its return value is the endpoint handed back later
      // to unexport.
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
      Class<?> itf = Connectors.signature(client, clientItf);
      // The proxy's HTTP mapping is read from the annotations on the client interface's signature.
      return JAXRSClientFactory.create((String) hints.get("uri"), itf);
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot bind " + clientItf + " to " + hints.get("uri"), e);
    }
  }
}
