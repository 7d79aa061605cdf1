/*
 * Dispatches a binding element to the plug-in bound under a name built from the element's suffix,
 * and passes every argument through unchanged.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

/**
 * Routes a binding.KIND element to the plug-in bound on bindings-KIND (binding.sca to bindings-local).
 */
public class ScaBindingSwitch extends BindingControllerImpl implements ScaBinding {

  public void processBinding(final Component component, final String itfName, final boolean reference, final Element binding) throws InstantiationException {
    // Keeps the text after the first dot of the local name, so binding.ws gives ws; with no dot,
    // indexOf returns -1 and the whole name is kept.
    String kind = binding.getLocalName().substring(binding.getLocalName().indexOf('.') + 1);
    // binding.sca is routed to bindings-local; every other kind goes to bindings-KIND, for example
    // bindings-rest.
    ScaBinding plugin = client("bindings-" + ("sca".equals(kind) ? "local" : kind));
    // A kind with nothing found under its name fails here with a message that names the kind.
    if (plugin == null) {
      throw new InstantiationException("No plug-in for binding." + kind);
    }
    plugin.processBinding(component, itfName, reference, binding);
  }
}
