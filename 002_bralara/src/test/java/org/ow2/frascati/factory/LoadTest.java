/*
 * Tests loading SCA composites through the load Manager of one Frascati instance, started before
 * the class's tests and stopped after them. The public static load helper wraps an XML fragment in
 * a composite named test in the SCA 1.0 namespace, writes it to a temporary file and loads it by
 * path. Other test classes reuse that helper with their own Manager. The tests check loading by
 * name, property and wiring behaviour, and the error messages for a composite, class or reference
 * target that does not exist.
 */
package org.ow2.frascati.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.dispatcher.Manager;

public class LoadTest {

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

  /** Loads a composite written to a temporary file from the given components. */
  public static Component load(final Manager load, final String components) throws Exception {
    File f = File.createTempFile("test", ".composite");
    // Each call writes a new file, which is removed only when the JVM exits.
    f.deleteOnExit();
    Files.writeString(f.toPath(), "<composite name='test' xmlns='http://www.osoa.org/xmlns/sca/1.0'>" + components + "</composite>");
    return load.getComposite(f.getPath());
  }

  @Test
  public void propertyWirePromotionAndCompositeImplementation() throws Exception {
    // outer is found by its bare name, with no path or .composite suffix, and must come back
    // started and named outer.
    Component outer = load.getComposite("outer");
    assertEquals("outer", Fractal.getNameController(outer).getFcName());
    assertEquals("STARTED", Fractal.getLifeCycleController(outer).getFcState());
    assertEquals(25, ((Calculator) outer.getFcInterface("calc")).apply(10));
  }

  private static void assertFails(final String components, final String named) throws Exception {
    try {
      load(load, components);
      fail();
    } catch (InstantiationException e) {
      // The message itself is the assertion text, so a failing check shows what was actually
      // reported.
      assertTrue(e.getMessage(), e.getMessage().contains(named));
    }
  }

  @Test
  public void errors() throws Exception {
    try {
      load.getComposite("no-such-composite");
      fail();
    } catch (InstantiationException e) {
      assertTrue(e.getMessage().contains("no-such-composite"));
    }
    String calc = "<service name='calc'><interface.java interface='org.ow2.frascati.factory.Calculator'/></service>";
    // A component whose implementation class does not exist must fail with that class name in the
    // message, and a reference whose target component is absent must fail naming that target.
    assertFails("<component name='a'><implementation.java class='no.Such'/>" + calc + "</component>", "no.Such");
    assertFails("<component name='a'><implementation.java class='org.ow2.frascati.factory.Doubler'/>" + calc
        + "<reference name='next' target='missing/calc'><interface.java interface='org.ow2.frascati.factory.Calculator'/></reference></component>", "missing");
  }
}
