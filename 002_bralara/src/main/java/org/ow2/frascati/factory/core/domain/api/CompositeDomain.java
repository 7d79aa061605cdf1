package org.ow2.frascati.factory.core.domain.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;

/**
 * The composites deployed in the domain.
 */
public interface CompositeDomain {

  /**
   * Adds the composite as a sub-component of the domain, so the domain's content and lifecycle
   * rules apply.
   */
  void addComposite(Component composite) throws IllegalContentException, IllegalLifeCycleException;

  /** Returns the named composite, or null when absent. */
  Component getComposite(String name);

  /**
   * The composites currently in the domain; empty when none are deployed.
   */
  Component[] getComposites();

  /** Stops the named composite and removes it from the domain. */
  void removeComposite(String name) throws IllegalContentException, IllegalLifeCycleException;
}
