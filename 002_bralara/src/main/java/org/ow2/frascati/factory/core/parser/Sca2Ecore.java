package org.ow2.frascati.factory.core.parser;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.w3c.dom.Element;

/**
 * Reads the SCA model of a composite.
 */
public interface Sca2Ecore {

  /** Returns the composite element of the named composite. */
  Element parse(String composite) throws InstantiationException;
}
