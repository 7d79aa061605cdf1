/*
 * Dispatches an SCA implementation element to the plug-in registered for its kind, and returns the
 * component that plug-in builds.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

/**
 * Routes an implementation.KIND element to the plug-in bound on implementations-KIND.
 */
public class ScaImplementationSwitch extends BindingControllerImpl implements ScaImplementation {

  public Component createImplementation(final ComponentType type, final Element implementation) throws InstantiationException {
    // The kind is the text after the first dot: implementation.java gives java and the client name
    // implementations-java; with no dot, indexOf gives -1 and the whole name is kept.
    String kind = implementation.getLocalName().substring(implementation.getLocalName().indexOf('.') + 1);
    ScaImplementation plugin = client("implementations-" + kind);
    if (plugin == null) {
      throw new InstantiationException("No plug-in for implementation." + kind);
    }
    return plugin.createImplementation(type, implementation);
  }
}
