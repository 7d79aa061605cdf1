/*
 * Turns one binding element into one binding-factory call. The attributes a subclass lists are
 * copied into a hint map beside plugin.id. The interface is then bound when it is a reference, or
 * exported when it is a service. Subclasses only pick the plug-in id and the attribute-to-hint
 * pairs.
 */
package org.ow2.frascati.factory.core.instance.binding;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.bf.BindingFactory;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

/**
 * Exports a service or binds a reference through binding-factory with one plug-in, the binding's attributes as hints.
 */
public abstract class ScaBindingRemote extends BindingControllerImpl implements ScaBinding {

  /**
   * Plug-in id sent as the plugin.id hint, for example ws, rest or rmi in the shown subclasses.
   */
  private final String plugin;

  /**
   * Flat array read two at a time: an even index holds the element attribute and the next index
   * holds the hint key. Its length must be even, because the loop reads index i + 1.
   */
  private final String[] attributes;

  /** attributesAndHints: pairs of attribute name, hint name. */
  protected ScaBindingRemote(final String plugin, final String... attributesAndHints) {
    this.plugin = plugin;
    this.attributes = attributesAndHints;
  }

  public void processBinding(final Component component, final String itfName, final boolean reference, final Element binding) throws InstantiationException {
    Map<String, Object> hints = new HashMap<String, Object>();
    hints.put("plugin.id", plugin);
    // Example for rmi: the pair host, hostAddress puts the value of the host attribute under the
    // hint key hostAddress.
    for (int i = 0; i < attributes.length; i += 2) {
      // Every listed attribute is required, so the first missing one aborts before the binding
      // factory is called at all.
      if (!binding.hasAttribute(attributes[i])) {
        throw new InstantiationException("binding." + plugin + " of " + itfName + " has no " + attributes[i]);
      }
      hints.put(attributes[i + 1], binding.getAttribute(attributes[i]));
    }
    // Taken on each call from the binding-factory client interface of this component, which the
    // factory component declares mandatory.
    BindingFactory factory = client("binding-factory");
    try {
      // The same hints drive both directions; only the boolean chooses between bind and export.
      if (reference) {
        factory.bind(component, itfName, hints);
      } else {
        factory.export(component, itfName, hints);
      }
    } catch (BindingFactoryException e) {
      // Wrapped so that callers see only InstantiationException, with the component attached and
      // the plug-in and interface named.
      throw new ChainedInstantiationException(e, component, "Cannot process binding." + plugin + " of " + itfName);
    }
  }
}
