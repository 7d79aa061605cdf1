/*
 * Tests the binding client of a started FrascatiRuntime against components built on the spot: a
 * server with one Hello interface s, and a client that adds a Hello client interface r. Each test
 * gets a fresh runtime, started before and stopped after it. Exports and binds use hint maps that
 * choose a plug-in by id and a free local port. The first two tests tear down their exports, then
 * connect to check that the ports no longer answer.
 */
package org.ow2.frascati.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.bf.BindingFactory;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.bf.PluginNotFoundException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.instance.binding.Hello;
import org.ow2.frascati.factory.core.instance.binding.HelloClient;
import org.ow2.frascati.factory.core.instance.binding.HelloServer;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;

public class BindingFactoryTest {

  private Component frascati;

  private BindingFactory binding;

  private RuntimeFactory runtime;

  @Before
  public void start() throws Exception {
    frascati = new FrascatiRuntime().newFcInstance();
    Fractal.getLifeCycleController(frascati).startFc();
    binding = (BindingFactory) frascati.getFcInterface("binding");
    runtime = (RuntimeFactory) frascati.getFcInterface("runtime");
  }

  @After
  public void stop() throws Exception {
    Fractal.getLifeCycleController(frascati).stopFc();
  }

  private Component component(final Class<?> content, final boolean client) throws Exception {
    InterfaceType s = runtime.createFcItfType("s", Hello.class.getName(), false, false, false);
    InterfaceType r = runtime.createFcItfType("r", Hello.class.getName(), true, false, false);
    // The client also gets the server interface s; the test calls the client through it.
    return runtime.newFcInstance(runtime.createFcType(client ? new InterfaceType[] {s, r} : new InterfaceType[] {s}), "primitive", content.getName());
  }

  @Test
  public void exportBindCallUnbindUnexport() throws Exception {
    Component server = component(HelloServer.class, false);
    Component client = component(HelloClient.class, true);
    Fractal.getLifeCycleController(server).startFc();
    for (String id : new String[] {"rmi", "ws", "rest", "jsonrpc"}) {
      Map<String, Object> hints = hints(id);
      binding.export(server, "s", hints);
      binding.bind(client, "r", hints);
      // The client is started only between bind and unbind, so its binding never changes while it
      // runs.
      Fractal.getLifeCycleController(client).startFc();
      // For id rmi the expected reply is Hello, rmi (3): the id followed by its length in
      // parentheses.
      assertEquals(id, "Hello, " + id + " (" + id.length() + ")", ((Hello) client.getFcInterface("s")).hello(id));
      Fractal.getLifeCycleController(client).stopFc();
      binding.unbind(client, "r");
      binding.unexport(server, "s", hints);
      assertFalse(id + " still answers on " + hints.get("port"), answers((Integer) hints.get("port")));
    }
  }

  /** An interface exported through two plug-ins keeps both; a failed export frees its port. */
  @Test
  public void exportThroughTwoPluginsAndAfterAFailure() throws Exception {
    Component server = component(HelloServer.class, false);
    Map<String, Object> rest = hints("rest"), jsonrpc = hints("jsonrpc");
    // put returns the previous URI so it can be restored afterwards; the replacement drops the
    // /hello path, which this test expects the jsonrpc export to reject.
    Object uri = jsonrpc.put("uri", "http://localhost:" + jsonrpc.get("port"));
    try {
      binding.export(server, "s", jsonrpc);
      fail();
    } catch (BindingFactoryException e) {
      jsonrpc.put("uri", uri);
    }
    // Exporting again on the same port shows the failed attempt released it.
    binding.export(server, "s", jsonrpc);
    binding.export(server, "s", rest);
    binding.unexport(server, "s", jsonrpc);
    binding.unexport(server, "s", rest);
    assertFalse(answers((Integer) jsonrpc.get("port")) || answers((Integer) rest.get("port")));
  }

  private static Map<String, Object> hints(final String id) throws Exception {
    int port;
    // Opening a ServerSocket on port 0 picks a free port, which is closed again at once so that a
    // plug-in can bind it.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    Map<String, Object> hints = new HashMap<String, Object>();
    hints.put("plugin.id", id);
    hints.put("uri", "http://localhost:" + port + "/hello");
    hints.put("hostAddress", "localhost");
    hints.put("port", port);
    hints.put("serviceName", "hello");
    return hints;
  }

  /** Whether the port still answers after 2 s (the JDK closes an RMI port asynchronously). */
  private static boolean answers(final int port) throws Exception {
    // Sleeps 100 ms after each successful connection, for 20 tries; the first refused connection
    // returns false, and other socket errors propagate.
    for (int i = 0; i < 20; i++, Thread.sleep(100)) {
      try (Socket socket = new Socket("localhost", port)) {
        // still open
      } catch (ConnectException e) {
        return false;
      }
    }
    return true;
  }

  @Test
  public void unknownPlugin() throws Exception {
    Map<String, Object> hints = new HashMap<String, Object>();
    hints.put("plugin.id", "nope");
    try {
      binding.export(component(HelloServer.class, false), "s", hints);
      fail();
    } catch (BindingFactoryException e) {
      // Only the cause is checked: an unknown plug-in id surfaces as a BindingFactoryException
      // wrapping PluginNotFoundException.
      assertTrue(e.getCause() instanceof PluginNotFoundException);
    }
  }
}
