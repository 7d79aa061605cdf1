/*
 * Gives membranes an initialization context whose controller list and interface maps start empty.
 * It then calls initFcController on each collected object that implements Controller, passing the
 * same context, so all controllers share its maps.
 */
package org.objectweb.fractal.juliac.runtime;

import java.util.ArrayList;
import java.util.HashMap;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Base of the membranes: creates initialization contexts and initializes their controllers.
 */
public abstract class MembraneInitializer {

  public InitializationContext initFcInitializationContext() {
    InitializationContext ic = new InitializationContext();
    // The lists and maps are mutable, so that membrane code can fill them before the controllers
    // are initialized.
    ic.controllers = new ArrayList<Object>();
    ic.interfaces = new HashMap<Object, Object>();
    ic.internalInterfaces = new HashMap<Object, Object>();
    return ic;
  }

  public void initFcController(final InitializationContext ic) throws InstantiationException {
    for (Object controller : ic.controllers) {
      // Controllers are initialized in list order, and entries that are not Controllers are
      // skipped; an InstantiationException from one controller stops the rest.
      if (controller instanceof Controller) {
        ((Controller) controller).initFcController(ic);
      }
    }
  }
}
