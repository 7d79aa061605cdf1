/*
 * Checks each remote binding type end to end, with one Frascati instance shared by the class's
 * tests. call turns a binding template into a concrete element and loads a server composite that
 * exports HelloServer's Hello service through it. It then loads a client composite whose reference
 * uses the same element and whose promoted service s fronts HelloClient, and calls through the
 * client. The RMI, WS, REST and JSON-RPC tests differ only in the binding element, and a WS
 * binding without a uri must make loading fail.
 */
package org.ow2.frascati.factory.core.instance.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.Frascati;
import org.ow2.frascati.factory.LoadTest;
import org.ow2.frascati.factory.core.dispatcher.Manager;

/** A composite exports Hello with a binding; a second composite's reference reaches it through the same binding. */
public class RemoteBindingTest {

  private static final String HELLO = "<interface.java interface='" + Hello.class.getName() + "'/>";

  private static Component frascati;

  private static Manager load;

  @BeforeClass
  public static void start() throws Exception {
    frascati = new Frascati().newFcInstance();
    Fractal.getLifeCycleController(frascati).startFc();
    load = (Manager) frascati.getFcInterface("load");
  }

  @AfterClass
  public static void stop() throws Exception {
    Fractal.getLifeCycleController(frascati).stopFc();
  }

  private static void call(final String binding) throws Exception {
    String b;
    // Binding port 0 lets the OS pick a free port. The socket is closed before the composites load
    // so that the binding can take that port, and every PORT in the template is replaced with it.
    try (ServerSocket socket = new ServerSocket(0)) {
      b = binding.replace("PORT", String.valueOf(socket.getLocalPort()));
    }
    LoadTest.load(load, "<component name='server'><implementation.java class='" + HelloServer.class.getName() + "'/>"
        + "<service name='s'>" + HELLO + b + "</service></component>");
    // The composite's own service s is promoted from the client component, so the test reaches
    // HelloClient through the loaded composite's interface s.
    Component client = LoadTest.load(load, "<service name='s' promote='client/s'/><component name='client'>"
        + "<implementation.java class='" + HelloClient.class.getName() + "'/><service name='s'>" + HELLO + "</service>"
        + "<reference name='r'>" + HELLO + b + "</reference></component>");
    // hello(world) passes through HelloClient, the reference binding, the server binding and
    // HelloServer; world has 5 characters, hence (5).
    assertEquals("Hello, world (5)", ((Hello) client.getFcInterface("s")).hello("world"));
  }

  @Test
  public void rmi() throws Exception {
    call("<binding.rmi host='localhost' port='PORT' serviceName='hello'/>");
  }

  @Test
  public void ws() throws Exception {
    call("<binding.ws uri='http://localhost:PORT/hello'/>");
  }

  @Test
  public void rest() throws Exception {
    call("<binding.rest uri='http://localhost:PORT/hello'/>");
  }

  @Test
  public void jsonrpc() throws Exception {
    call("<binding.jsonrpc uri='http://localhost:PORT/hello'/>");
  }

  @Test
  public void missingUri() throws Exception {
    try {
      call("<binding.ws/>");
      fail();
    } catch (InstantiationException e) {
      // The message must mention uri, so the failure names the attribute that is absent.
      assertTrue(e.getMessage(), e.getMessage().contains("uri"));
    }
  }
}
