/*
 * Implements a component with another composite, which the loader client returns by name.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.w3c.dom.Element;

/**
 * A component implemented by another composite, loaded through the loader.
 */
public class ScaCompositeImpl extends BindingControllerImpl implements ScaImplementation {

  public Component createImplementation(final ComponentType type, final Element implementation) throws InstantiationException {
    // The component type is ignored; the result is whatever composite the loader returns for the
    // name attribute.
    return ((Manager) client("loader")).getComposite(implementation.getAttribute("name"));
  }
}
