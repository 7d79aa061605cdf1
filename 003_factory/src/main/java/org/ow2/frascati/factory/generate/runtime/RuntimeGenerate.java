package org.ow2.frascati.factory.generate.runtime;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;

/**
 * Generates the Java source of the factory class of a component.
 */
public interface RuntimeGenerate {

  /**
   * Returns the source text of one class. A controllerDesc that the implementation does not accept
   * ends in InstantiationException.
   */
  String generate(ComponentType type, String controllerDesc, String contentDesc) throws InstantiationException;
}
