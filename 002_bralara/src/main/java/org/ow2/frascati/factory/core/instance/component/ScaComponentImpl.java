/*
 * Builds SCA components in two phases, driven by component elements. createComponent builds the
 * interface types from services and references, asks the runtime for a component type, creates the
 * implementation, names it and sets its properties. bindComponent runs later and processes
 * bindings and then intents. Each step delegates to a client interface of this component
 * (component-interface, runtime, implementation, property, binding, intent), so the actual work
 * lives in other components.
 */
package org.ow2.frascati.factory.core.instance.component;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementation;
import org.ow2.frascati.factory.core.instance.intent.ScaIntent;
import org.ow2.frascati.factory.core.instance.interfaces.ScaInterface;
import org.ow2.frascati.factory.core.instance.property.ScaProperty;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;
import org.ow2.frascati.factory.core.parser.Dom;
import org.w3c.dom.Element;

/**
 * Creates a component from its element: type, implementation, name and properties;
 * then its bindings and intents.
 */
public class ScaComponentImpl extends BindingControllerImpl implements ScaComponent {

  public Component createComponent(final Element component) throws InstantiationException {
    ScaInterface interfaces = client("component-interface");
    // Services are added before references, so the component type lists its server interfaces
    // first, in document order.
    List<InterfaceType> types = new ArrayList<InterfaceType>();
    for (Element s : Dom.children(component, "service")) {
      types.add(interfaces.createInterfaceType(s, false));
    }
    for (Element r : Dom.children(component, "reference")) {
      types.add(interfaces.createInterfaceType(r, true));
    }
    // Only the first match is used; any further implementation children are ignored.
    List<Element> implementation = Dom.children(component, "implementation.");
    // The check runs after the interface types are built but before the runtime is asked for a
    // type, so a component with no implementation creates nothing.
    if (implementation.isEmpty()) {
      throw new InstantiationException("No implementation for component " + component.getAttribute("name"));
    }
    ComponentType type = ((RuntimeFactory) client("runtime")).createFcType(types.toArray(new InterfaceType[0]));
    Component c = ((ScaImplementation) client("implementation")).createImplementation(type, implementation.get(0));
    // Naming happens after the implementation exists, because the name is set through that
    // component's name controller.
    setName(c, component.getAttribute("name"));
    // Properties are set one element at a time in document order, each through the property
    // client.
    for (Element p : Dom.children(component, "property")) {
      ((ScaProperty) client("property")).setProperty(c, p);
    }
    return c;
  }

  public Component createComposite(final String name, final ComponentType type) throws InstantiationException {
    // Uses the composite controller description with null content, so the composite starts empty
    // and gets only the given type.
    Component c = ((RuntimeFactory) client("runtime")).newFcInstance(type, "composite", null);
    setName(c, name);
    return c;
  }

  public void bindComponent(final Component component, final Element element) throws InstantiationException {
    // Copied into a new list, so the insertion below does not change the list that Dom returned.
    List<Element> itfs = new ArrayList<Element>(Dom.children(element, "service"));
    itfs.addAll(Dom.children(element, "reference"));
    // Bindings are processed for services first and then for references; the component element
    // itself gets none.
    for (Element itf : itfs) {
      ((ScaBindingProcess) client("binding")).processBindings(component, itf);
    }
    // The component element is put at the front, so its own requires intents are applied before
    // those of its services and references.
    itfs.add(0, element);
    for (Element e : itfs) {
      // Elements without a requires attribute are skipped; the intent client is never called for
      // them.
      if (e.hasAttribute("requires")) {
        ((ScaIntent) client("intent")).applyIntents(component, e);
      }
    }
  }

  /**
   * A component with no name controller makes creation fail with an InstantiationException that
   * names the wanted name.
   */
  private static void setName(final Component c, final String name) throws InstantiationException {
    try {
      Fractal.getNameController(c).setFcName(name);
    } catch (NoSuchInterfaceException e) {
      throw new ChainedInstantiationException(e, c, "Cannot name component " + name);
    }
  }
}
