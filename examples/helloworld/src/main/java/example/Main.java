/*
 * Starts a Frascati instance, loads the composite named by the first argument ("helloworld" by
 * default), and runs its "r" interface once. It then stops the composite before it stops the
 * runtime.
 */
package example;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.Frascati;
import org.ow2.frascati.factory.core.dispatcher.Manager;

/**
 * Creates and starts FraSCAti, loads the helloworld composite and calls its service r.
 */
public final class Main {

  private Main() {
  }

  public static void main(final String[] args) throws Exception {
    Component frascati = new Frascati().newFcInstance();
    Fractal.getLifeCycleController(frascati).startFc();
    // Any arguments after the first are ignored.
    Component helloworld = ((Manager) frascati.getFcInterface("load")).getComposite(args.length > 0 ? args[0] : "helloworld");
    ((Runnable) helloworld.getFcInterface("r")).run();
    // The composite is stopped first, while the runtime that loaded it is still running.
    Fractal.getLifeCycleController(helloworld).stopFc();
    Fractal.getLifeCycleController(frascati).stopFc();
  }
}
