package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.w3c.dom.Element;

/**
 * Processes the bindings of an SCA service or reference.
 */
public interface ScaBindingProcess {

  /**
   * Handles every binding of the given service or reference element of component.
   */
  void processBindings(Component component, Element serviceOrReference) throws InstantiationException;
}
