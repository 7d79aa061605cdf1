/*
 * Tests SCA intents on composites loaded by name from a Frascati instance started afresh before
 * each test. The Tags interceptors wrap results in their tag, so the nesting of tags in a result
 * shows which interceptors ran and in what order. Tags.instances counts how many interceptor
 * objects were created.
 */
package org.ow2.frascati.factory.core.instance.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.Frascati;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.instance.intent.Tags.Echo;

public class IntentTest {

  private Manager load;

  @Before
  public void start() throws Exception {
    Component frascati = new Frascati().newFcInstance();
    Fractal.getLifeCycleController(frascati).startFc();
    load = (Manager) frascati.getFcInterface("load");
  }

  /** Component intent c, reference intent r, service intent s; a second composite reuses the loaded s. */
  @Test
  public void interceptorsRunAroundCallsAndIntentsLoadOnce() throws Exception {
    int before = Tags.instances;
    // Trace for x: Back gives Bx, service intent s wraps it as s(Bx), reference intent r as
    // r(s(Bx)), Front prefixes F, and component intent c gives c(Fr(s(Bx))).
    assertEquals("c(Fr(s(Bx)))", ((Echo) load.getComposite("intents").getFcInterface("e")).echo("x"));
    assertEquals("s(By)", ((Echo) load.getComposite("intents-reuse").getFcInterface("b")).echo("y"));
    // Exactly three Tags objects, c, r and s, are created across both loads, so the second
    // composite reuses s instead of making another.
    assertEquals(3, Tags.instances - before);
  }

  @Test
  public void unknownIntent() throws Exception {
    try {
      load.getComposite("intents-unknown");
      fail();
    } catch (InstantiationException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("nosuch"));
    }
  }
}
