/*
 * Checks that the class named by the class attribute can be found. It then asks the factory bound
 * on runtime for a primitive component of the given type, with that class name as content.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;
import org.w3c.dom.Element;

/**
 * A primitive component whose content is the class of an implementation.java element.
 */
public class ScaJavaImpl extends BindingControllerImpl implements ScaImplementation {

  public Component createImplementation(final ComponentType type, final Element implementation) throws InstantiationException {
    String name = implementation.getAttribute("class");
    try {
      // Loads the class without initializing it, so no static initializer runs here. Only a
      // missing class is reported, and the message names it.
      Class.forName(name, false, Thread.currentThread().getContextClassLoader());
    } catch (ClassNotFoundException e) {
      throw new ChainedInstantiationException(e, null, "Cannot find implementation class " + name);
    }
    return ((RuntimeFactory) client("runtime")).newFcInstance(type, "primitive", name);
  }
}
