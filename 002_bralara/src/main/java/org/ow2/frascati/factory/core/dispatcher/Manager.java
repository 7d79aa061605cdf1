package org.ow2.frascati.factory.core.dispatcher;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;

/**
 * Loads SCA composites.
 */
public interface Manager {

  /** Resolves, parses, assembles and starts the named composite. */
  Component getComposite(String composite) throws InstantiationException;
}
