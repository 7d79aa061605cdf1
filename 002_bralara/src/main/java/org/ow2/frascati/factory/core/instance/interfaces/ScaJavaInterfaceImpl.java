/*
 * Checks that the Java interface named by a service's or reference's interface.java child can be
 * loaded, then asks the runtime client to build the matching Fractal interface type.
 */
package org.ow2.frascati.factory.core.instance.interfaces;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;
import org.ow2.frascati.factory.core.parser.Dom;
import org.w3c.dom.Element;

/**
 * The interface type of an interface.java element; a reference's multiplicity 0..1, 0..n or
 * 1..n makes it optional or a collection.
 */
public class ScaJavaInterfaceImpl extends BindingControllerImpl implements ScaInterface {

  public InterfaceType createInterfaceType(final Element serviceOrReference, final boolean client) throws InstantiationException {
    // Only the first interface.java child is read; when the call comes through the interface
    // switch on kind java, such a child is present.
    String signature = Dom.children(serviceOrReference, "interface.java").get(0).getAttribute("interface");
    try {
      // Loading with initialize set to false and the thread's context loader only proves the class
      // can be found; the type itself carries just the name.
      Class.forName(signature, false, Thread.currentThread().getContextClassLoader());
    } catch (ClassNotFoundException e) {
      throw new ChainedInstantiationException(e, null, "Cannot find interface " + signature);
    }
    String multiplicity = serviceOrReference.getAttribute("multiplicity");
    // Multiplicity 0..1 gives an optional single interface, 0..n an optional collection, 1..n a
    // mandatory collection and 1..1 a mandatory single one.
    return ((RuntimeFactory) client("runtime")).createFcItfType(serviceOrReference.getAttribute("name"), signature, client,
        multiplicity.startsWith("0"), multiplicity.endsWith("n"));
  }
}
