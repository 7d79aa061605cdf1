/*
 * Tests the domain component made by DomainServer.newDomain, both called directly and through an
 * RMI stub. start picks a free port, builds and starts the domain, and stores the component and
 * port in fields that the tests and the @After stop read afterwards. Each test reaches start,
 * directly or through remote, before stop runs, because stop uses the frascati field. The helper
 * addListRemove checks that adding, listing and removing the composite "adder" round-trips, and an
 * unknown composite name must raise InstantiationException on both paths.
 */
package org.ow2.frascati.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.bf.connectors.rmi.RmiConnector;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.runtime.domain.api.Domain;
import org.ow2.frascati.factory.runtime.domain.api.DomainConfig;

public class FrascatiDomainTest {

  /**
   * Kept as text because newDomain, the domain-config getter and the RMI hints all take or return
   * the port as a String.
   */
  private String port;

  private Component frascati;

  /** Starts a FrascatiDomain on a free port and returns its domain interface. */
  private Domain start() throws Exception {
    // Port 0 asks the system for any free port; the socket closes at the end of the try so the
    // domain can take that port.
    try (ServerSocket s = new ServerSocket(0)) {
      port = String.valueOf(s.getLocalPort());
    }
    frascati = DomainServer.newDomain(port);
    Fractal.getLifeCycleController(frascati).startFc();
    return (Domain) frascati.getFcInterface("domain");
  }

  @After
  public void stop() throws Exception {
    Fractal.getLifeCycleController(frascati).stopFc();
    // stopFc alone is not enough for the test: the life-cycle state must read back as STOPPED.
    assertEquals("STOPPED", Fractal.getLifeCycleController(frascati).getFcState());
  }

  private static void addListRemove(final Domain domain) throws Exception {
    domain.addComposite("adder");
    assertArrayEquals(new String[] {"adder"}, domain.getComposites());
    domain.removeComposite("adder");
    // After removal the list is empty again, not just missing "adder".
    assertEquals(0, domain.getComposites().length);
  }

  @Test
  public void domainAndConfig() throws Exception {
    addListRemove(start());
    DomainConfig config = (DomainConfig) frascati.getFcInterface("domain-config");
    // Compared as one array, so a mismatch shows the service name, host and port together; the
    // port must equal the one start chose.
    assertArrayEquals(new String[] {"frascati", "localhost", port}, new String[] {config.getRmiServiceName(), config.getHost(), config.getPort()});
  }

  /** The domain served over RMI, reached through a stub of the rmi connector. */
  private Domain remote() throws Exception {
    start();
    Map<String, Object> hints = new HashMap<String, Object>();
    hints.put("hostAddress", "localhost");
    hints.put("port", port);
    hints.put("serviceName", "frascati");
    // The hints use the same service name, host and port that domainAndConfig shows domain-config
    // reporting, so the stub reaches the domain exported by this instance.
    return (Domain) new RmiConnector().bind(frascati, "domain", hints);
  }

  @Test
  public void servedOverRmi() throws Exception {
    addListRemove(remote());
  }

  @Test(expected = InstantiationException.class)
  public void unknownComposite() throws Exception {
    start().addComposite("no-such-composite");
  }

  @Test(expected = InstantiationException.class)
  public void unknownCompositeOverRmi() throws Exception {
    // The same InstantiationException type must reach the caller through the RMI stub.
    remote().addComposite("no-such-composite");
  }
}
