package org.ow2.frascati.factory.core.instance.component;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.w3c.dom.Element;

/**
 * Creates the components of an SCA composite.
 */
public interface ScaComponent {

  /** Creates the named, typed, implemented and configured component of a component element. */
  Component createComponent(Element component) throws InstantiationException;

  /** Creates an empty composite of the given name and type. */
  Component createComposite(String name, ComponentType type) throws InstantiationException;

  /** Applies the bindings and intents of a component element, once its siblings exist and its wires are bound. */
  void bindComponent(Component component, Element element) throws InstantiationException;
}
