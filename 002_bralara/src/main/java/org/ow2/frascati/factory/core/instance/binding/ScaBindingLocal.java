/*
 * Binds a reference to a service of a component that shares a parent with it, found by name from
 * the binding's uri attribute.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.w3c.dom.Element;

/**
 * binding.sca: a reference's uri="Component/service" is bound to that sibling's service;
 * a local service needs nothing.
 */
public class ScaBindingLocal implements ScaBinding {

  public void processBinding(final Component component, final String itfName, final boolean reference, final Element binding) throws InstantiationException {
    if (!reference) {
      return;
    }
    // uri="Store/db" gives uri[0]="Store", the sibling's name, and uri[1]="db", its interface. A
    // uri without a slash fails only when a sibling matches and uri[1] is read.
    String[] uri = binding.getAttribute("uri").split("/");
    try {
      // Every parent is searched and the first match wins; the component itself is also a
      // candidate. Any failure, such as a sibling without a name controller, is wrapped below.
      for (Component parent : Fractal.getSuperController(component).getFcSuperComponents()) {
        for (Component sibling : Fractal.getContentController(parent).getFcSubComponents()) {
          if (uri[0].equals(Fractal.getNameController(sibling).getFcName())) {
            Fractal.getBindingController(component).bindFc(itfName, sibling.getFcInterface(uri[1]));
            return;
          }
        }
      }
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, component, "Cannot bind " + itfName + " to " + binding.getAttribute("uri"));
    }
    // Reached only when no sibling in any parent has that name.
    throw new InstantiationException("No component " + uri[0] + " for binding.sca uri " + binding.getAttribute("uri"));
  }
}
