/*
 * Tests the Fractal ADL, Spring and script implementation types. compute starts a fresh Frascati
 * instance, loads composite impls/<name>, calls compute(21) on the result's calc service, and
 * stops the instance in finally, even when loading or calling throws. fails hands an
 * implementation element carrying a single attribute straight to createImplementation, with a null
 * first argument. It expects an InstantiationException whose message contains the attribute value.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.xml.parsers.DocumentBuilderFactory;

import impls.Calc;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.Frascati;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.instance.implementation.script.ScaScriptImpl;
import org.ow2.frascati.factory.core.instance.implementation.spring.ScaSpringImpl;
import org.w3c.dom.Element;

public class ImplementationsTest {

  private static int compute(final String composite) throws Exception {
    Component c = new Frascati().newFcInstance();
    Fractal.getLifeCycleController(c).startFc();
    try {
      Component app = ((Manager) c.getFcInterface("load")).getComposite("impls/" + composite);
      return ((Calc) app.getFcInterface("calc")).compute(21);
    } finally {
      Fractal.getLifeCycleController(c).stopFc();
    }
  }

  @Test
  public void fractalAdlDefinition() throws Exception {
    assertEquals(42, compute("fractal"));
  }

  @Test
  public void springBeanCallsReference() throws Exception {
    // 43 is 2 * 21 + 1, which is what SpringCalc returns when its twice reference doubles.
    assertEquals(43, compute("spring"));
  }

  @Test
  public void scriptFunctionCallsReference() throws Exception {
    assertEquals(44, compute("script"));
  }

  private static void fails(final ScaImplementation impl, final String attribute, final String value) throws Exception {
    Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("implementation");
    e.setAttribute(attribute, value);
    try {
      impl.createImplementation(null, e);
      fail(value);
    } catch (InstantiationException x) {
      assertTrue(x.getMessage(), x.getMessage().contains(value));
    }
  }

  @Test
  public void missingFilesAndEngine() throws Exception {
    // The first three values name a definition, a Spring file and a script that cannot be found,
    // while the .nolang script covers the engine case named by the test.
    fails(new ScaFractalImpl(), "definition", "impls.None");
    fails(new ScaSpringImpl(), "location", "impls/none.xml");
    fails(new ScaScriptImpl(), "script", "impls/none.js");
    fails(new ScaScriptImpl(), "script", "impls/calc.nolang");
  }
}
