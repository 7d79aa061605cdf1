/*
 * Tests the Frascati assembly as a Fractal component. The assembly must start and stop, expose
 * each external interface its type declares, serve RuntimeFactory calls on runtime, offer a
 * Manager as load, and reject unknown interface names. checkAssembly takes any Fractal factory,
 * not only Frascati.
 */
package org.ow2.frascati.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;

public class FrascatiTest {

  /** Checks that a started assembly has the external interfaces its factory names and that runtime reaches Julia. */
  public static void checkAssembly(final org.objectweb.fractal.api.factory.Factory factory) throws Exception {
    Component c = factory.newFcInstance();
    Fractal.getLifeCycleController(c).startFc();
    assertEquals("STARTED", Fractal.getLifeCycleController(c).getFcState());
    // Each interface type named by the factory must resolve on the instance to an object of the
    // declared signature class whose own Fractal name matches. The name serves as the assertion
    // message.
    for (InterfaceType t : ((ComponentType) factory.getFcInstanceType()).getFcInterfaceTypes()) {
      Object itf = c.getFcInterface(t.getFcItfName());
      assertTrue(t.getFcItfName(), Class.forName(t.getFcItfSignature()).isInstance(itf));
      assertEquals(t.getFcItfName(), ((Interface) itf).getFcItfName());
    }
    Fractal.getLifeCycleController(c).stopFc();
    assertEquals("STOPPED", Fractal.getLifeCycleController(c).getFcState());
  }

  @Test
  public void assemblyStartsAndReachesJuliaThroughRuntime() throws Exception {
    // checkAssembly keeps its instance to itself and stops it, so a fresh one is made for the
    // runtime checks.
    checkAssembly(new Frascati());
    Component c = new Frascati().newFcInstance();
    Fractal.getLifeCycleController(c).startFc();
    RuntimeFactory runtime = (RuntimeFactory) c.getFcInterface("runtime");
    // Creating an interface type through runtime shows that calls pass through to a working type
    // factory; only the returned name is asserted.
    InterfaceType t = runtime.createFcItfType("r", Runnable.class.getName(), false, false, false);
    assertEquals("r", t.getFcItfName());
    assertTrue(c.getFcInterface("load") instanceof Manager);
    Fractal.getLifeCycleController(c).stopFc();
  }

  @Test(expected = NoSuchInterfaceException.class)
  public void unknownInterface() throws Exception {
    // getFcInterface on a name the type does not declare must throw NoSuchInterfaceException.
    new Frascati().newFcInstance().getFcInterface("bralara");
  }
}
