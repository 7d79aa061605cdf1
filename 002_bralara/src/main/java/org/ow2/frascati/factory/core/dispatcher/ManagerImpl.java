/*
 * Turns a composite name into a running Fractal component. The "model" client parses the name into
 * a DOM element, and the "assembly" client builds the component from that element. The component's
 * lifecycle controller then starts it.
 */
package org.ow2.frascati.factory.core.dispatcher;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.instance.assembly.ScaAssembly;
import org.ow2.frascati.factory.core.parser.Sca2Ecore;

/**
 * Loads a composite: its model, then its assembly, then starts it.
 */
public class ManagerImpl extends BindingControllerImpl implements Manager {

  public Component getComposite(final String composite) throws InstantiationException {
    Component c = ((ScaAssembly) client("assembly")).createComposite(((Sca2Ecore) client("model")).parse(composite));
    try {
      // Errors from parsing or assembly propagate unchanged. Only a start failure is wrapped, and
      // the wrapper carries the built component.
      Fractal.getLifeCycleController(c).startFc();
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, c, "Cannot start composite " + composite + ": " + e.getMessage());
    }
    return c;
  }
}
