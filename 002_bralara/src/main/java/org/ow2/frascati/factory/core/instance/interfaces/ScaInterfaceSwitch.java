/*
 * Decides how a service's or reference's interface type is built, from the first child element
 * whose local name starts with interface., and delegates to the plug-in bound for that kind.
 */
package org.ow2.frascati.factory.core.instance.interfaces;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Routes an interface.KIND element to the plug-in bound on plugins-KIND.
 */
public class ScaInterfaceSwitch extends BindingControllerImpl implements ScaInterface {

  public InterfaceType createInterfaceType(final Element serviceOrReference, final boolean client) throws InstantiationException {
    // The loop returns on the first matching child, so later interface.* children are ignored.
    for (Node n = serviceOrReference.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && n.getLocalName().startsWith("interface.")) {
        // substring(10) drops the ten characters of "interface.", so interface.java gives kind
        // java and the client plugins-java.
        String kind = n.getLocalName().substring(10);
        ScaInterface plugin = client("plugins-" + kind);
        if (plugin == null) {
          throw new InstantiationException("No plug-in for interface." + kind);
        }
        return plugin.createInterfaceType(serviceOrReference, client);
      }
    }
    throw new InstantiationException("No interface in " + serviceOrReference.getLocalName() + " " + serviceOrReference.getAttribute("name"));
  }
}
