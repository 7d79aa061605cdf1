package org.ow2.frascati.factory.core.instance.property;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.w3c.dom.Element;

/**
 * Sets an SCA property on a component's content.
 */
public interface ScaProperty {

  /**
   * The element's name attribute names the property, and its text content holds the value.
   */
  void setProperty(Component component, Element property) throws InstantiationException;
}
