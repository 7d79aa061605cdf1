package org.ow2.frascati.factory.core.instance.assembly;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.w3c.dom.Element;

/**
 * Creates the Fractal composite of an SCA composite element.
 */
public interface ScaAssembly {

  /**
   * Reads the element's name attribute and its component, service, reference and wire children.
   */
  Component createComposite(Element composite) throws InstantiationException;
}
