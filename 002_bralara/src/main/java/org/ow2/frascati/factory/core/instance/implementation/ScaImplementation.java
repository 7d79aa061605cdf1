/*
 * Common contract for the implementation plug-ins, such as ScaCompositeImpl and ScaFractalImpl;
 * ScaComponentImpl calls it once per component.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.w3c.dom.Element;

/**
 * Creates the component of an SCA implementation.
 */
public interface ScaImplementation {

  /**
   * Receives the component type built from the services and references, plus the first
   * implementation child; ScaCompositeImpl ignores the type.
   */
  Component createImplementation(ComponentType type, Element implementation) throws InstantiationException;
}
