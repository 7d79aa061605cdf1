package org.ow2.frascati.factory.runtime.domain.api;

import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.factory.InstantiationException;

/**
 * What a remote program does with a served domain.
 */
public interface Domain {

  /** Loads the named composite and keeps it in the domain. */
  void addComposite(String composite) throws InstantiationException;

  /**
   * Takes a composite name, as listed by getComposites.
   */
  void removeComposite(String name) throws IllegalContentException, IllegalLifeCycleException;

  /**
   * Returns the names of the composites currently held by the domain.
   */
  String[] getComposites();
}
