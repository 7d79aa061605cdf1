package org.ow2.frascati.factory.core.instance.interfaces;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.w3c.dom.Element;

/**
 * Creates the interface type of an SCA service or reference.
 */
public interface ScaInterface {

  /**
   * client is passed on as the created interface type's isClient flag.
   */
  InterfaceType createInterfaceType(Element serviceOrReference, boolean client) throws InstantiationException;
}
