/*
 * Dispatches the binding elements of one service or reference to the ScaBinding bound to the
 * "binding-switch" client, one call per element.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.parser.Dom;
import org.w3c.dom.Element;

/**
 * Hands every binding.KIND element of a service or reference to the binding switch.
 */
public class ScaBindingProcessImpl extends BindingControllerImpl implements ScaBindingProcess {

  public void processBindings(final Component component, final Element serviceOrReference) throws InstantiationException {
    // Each call passes the element's name attribute and a flag that is true only when its local
    // name is "reference". The client is looked up again on every iteration.
    for (Element binding : Dom.children(serviceOrReference, "binding.")) {
      ((ScaBinding) client("binding-switch")).processBinding(component, serviceOrReference.getAttribute("name"),
          "reference".equals(serviceOrReference.getLocalName()), binding);
    }
  }
}
