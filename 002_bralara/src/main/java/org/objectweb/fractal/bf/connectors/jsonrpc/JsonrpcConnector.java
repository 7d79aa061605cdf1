/*
 * Publishes a component's server interface as JSON-RPC over the JDK's HttpServer, at the host,
 * port and path of the "uri" hint. bind returns a dynamic proxy of the client interface whose
 * calls go as JSON-RPC requests to that URI. The endpoint is the HttpServer itself, and unexport
 * stops it. Any failure in export or bind is wrapped in BindingFactoryException with the URI.
 */
package org.objectweb.fractal.bf.connectors.jsonrpc;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.Map;

import com.googlecode.jsonrpc4j.JsonRpcBasicServer;
import com.googlecode.jsonrpc4j.JsonRpcHttpClient;
import com.googlecode.jsonrpc4j.ProxyUtil;
import com.sun.net.httpserver.HttpServer;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.bf.BindingFactoryPlugin;
import org.objectweb.fractal.bf.connectors.Connectors;

/**
 * JSON-RPC 2.0 over HTTP at hint uri (jsonrpc4j behind the JDK's HTTP server).
 */
public class JsonrpcConnector implements BindingFactoryPlugin<HttpServer, Object> {

  public HttpServer export(final Component server, final String serverItf, final Map<String, Object> hints) throws BindingFactoryException {
    try {
      Object target = server.getFcInterface(serverItf);
      // The interface's Java type comes from the component type, so only the methods of the
      // declared signature are dispatched.
      JsonRpcBasicServer rpc = new JsonRpcBasicServer(target, Connectors.signature(server, serverItf));
      URI uri = URI.create((String) hints.get("uri"));
      // Created unbound so the context can be registered before bind and start expose it.
      HttpServer http = HttpServer.create();
      http.createContext(uri.getPath(), exchange -> {
        // The reply is buffered in full because its length must be known when the headers are
        // sent.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        rpc.handleRequest(exchange.getRequestBody(), out);
        exchange.getResponseHeaders().set("Content-Type", "application/json-rpc");
        // An empty reply sends -1, meaning no body; otherwise the exact length is used, so a
        // 42-byte reply is sent with length 42.
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.size() == 0 ? -1 : out.size());
        out.writeTo(exchange.getResponseBody());
        exchange.close();
      });
      // A backlog of 0 lets the system choose its default.
      http.bind(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
      http.start();
      return http;
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot export " + serverItf + " at " + hints.get("uri"), e);
    }
  }

  public void unexport(final HttpServer endpoint) {
    // A delay of 0 stops the server without waiting for exchanges still in progress.
    endpoint.stop(0);
  }

  public Object bind(final Component client, final String clientItf, final Map<String, Object> hints) throws BindingFactoryException {
    try {
      Class<?> itf = Connectors.signature(client, clientItf);
      // The proxy uses the interface's class loader and sends each call through one
      // JsonRpcHttpClient aimed at the "uri" hint.
      return ProxyUtil.createClientProxy(itf.getClassLoader(), itf, new JsonRpcHttpClient(new URL((String) hints.get("uri"))));
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot bind " + clientItf + " to " + hints.get("uri"), e);
    }
  }
}
