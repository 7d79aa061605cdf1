package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.w3c.dom.Element;

/**
 * Processes one SCA binding of a service or reference.
 */
public interface ScaBinding {

  /**
   * reference is true when itfName names a client reference, false for a service.
   */
  void processBinding(Component component, String itfName, boolean reference, Element binding) throws InstantiationException;
}
