/*
 * Manages deployed composites as the sub-components of the component bound to the "domain" client.
 * Each method fetches that component's content controller through domain() and reads or changes
 * its sub-component list. Lookups by name compare against each sub-component's name controller.
 */
package org.ow2.frascati.factory.core.domain;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.domain.api.CompositeDomain;

/**
 * Keeps the deployed composites as the sub-components of the domain composite.
 */
public class CompositeDomainImpl extends BindingControllerImpl implements CompositeDomain {

  /**
   * Looked up on every call rather than cached. A bound component without a content controller
   * gives IllegalStateException.
   */
  private ContentController domain() {
    try {
      return Fractal.getContentController((Component) client("domain"));
    } catch (NoSuchInterfaceException e) {
      throw new IllegalStateException("The domain is not a composite", e);
    }
  }

  public void addComposite(final Component composite) throws IllegalContentException, IllegalLifeCycleException {
    domain().addFcSubComponent(composite);
  }

  /**
   * Returns the first sub-component whose name equals the argument, skipping those without a name
   * controller. A null name throws NullPointerException as soon as there is any sub-component to
   * compare.
   */
  public Component getComposite(final String name) {
    for (Component composite : getComposites()) {
      try {
        if (name.equals(Fractal.getNameController(composite).getFcName())) {
          return composite;
        }
      } catch (NoSuchInterfaceException e) {
        continue;
      }
    }
    return null;
  }

  public Component[] getComposites() {
    return domain().getFcSubComponents();
  }

  public void removeComposite(final String name) throws IllegalContentException, IllegalLifeCycleException {
    // An unknown name is reported as IllegalContentException here, instead of a null return.
    Component composite = getComposite(name);
    if (composite == null) {
      throw new IllegalContentException("No composite " + name + " in the domain");
    }
    try {
      Fractal.getLifeCycleController(composite).stopFc();
    } catch (NoSuchInterfaceException e) {
      // a composite without lifecycle controller has nothing to stop
    }
    domain().removeFcSubComponent(composite);
  }
}
