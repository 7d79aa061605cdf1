/*
 * Tests the FrascatiRuntime factory in three ways: through the shared FrascatiTest.checkAssembly
 * check, by loading a composite through the "load" Manager and managing it through
 * "domain-management", and by building a component through the "runtime" interface. Every test
 * except the first creates and starts its own instance and stops it as its last step.
 */
package org.ow2.frascati.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.domain.api.CompositeDomain;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;

public class FrascatiRuntimeTest {

  @Test
  public void assemblyStartsAndReachesJuliaThroughRuntime() throws Exception {
    FrascatiTest.checkAssembly(new FrascatiRuntime());
  }

  @Test
  public void loadAndDomainManagement() throws Exception {
    Component runtime = new FrascatiRuntime().newFcInstance();
    Fractal.getLifeCycleController(runtime).startFc();
    // The loaded composite is only registered with the domain on the next steps; loading alone
    // does not add it.
    Component adder = ((Manager) runtime.getFcInterface("load")).getComposite("adder");
    CompositeDomain domain = (CompositeDomain) runtime.getFcInterface("domain-management");
    domain.addComposite(adder);
    assertArrayEquals(new Component[] {adder}, domain.getComposites());
    assertSame(adder, domain.getComposite("adder"));
    // Looking up a name that was never added gives null rather than an exception.
    assertNull(domain.getComposite("outer"));
    domain.removeComposite("adder");
    assertEquals(0, domain.getComposites().length);
    // Removing a composite from the domain also leaves it in the STOPPED state.
    assertEquals("STOPPED", Fractal.getLifeCycleController(adder).getFcState());
    Fractal.getLifeCycleController(runtime).stopFc();
  }

  @Test
  public void componentMadeThroughRuntime() throws Exception {
    Component frascati = new FrascatiRuntime().newFcInstance();
    Fractal.getLifeCycleController(frascati).startFc();
    RuntimeFactory runtime = (RuntimeFactory) frascati.getFcInterface("runtime");
    // The type has one server interface "calc" (not client, not optional, not a collection), and
    // Adder becomes its content as a primitive component.
    Component c = runtime.newFcInstance(runtime.createFcType(new InterfaceType[] {
        runtime.createFcItfType("calc", Calculator.class.getName(), false, false, false)}), "primitive", Adder.class.getName());
    // The new component is started before its interface is called.
    Fractal.getLifeCycleController(c).startFc();
    assertEquals(3, ((Calculator) c.getFcInterface("calc")).apply(3));
    Fractal.getLifeCycleController(frascati).stopFc();
  }
}
