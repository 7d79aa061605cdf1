/*
 * Turns an SCA composite DOM element into a Fractal composite in a fixed order. The "components"
 * client builds one child per component element. The composite's type is derived from the promoted
 * services and references, the composite is created, the children are added and promotions are
 * bound. Then component references and wire elements are wired, and the "components" client binds
 * each child against its element. Children and component elements share list indices throughout.
 */
package org.ow2.frascati.factory.core.instance.assembly;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.instance.component.ScaComponent;
import org.ow2.frascati.factory.core.parser.Dom;
import org.w3c.dom.Element;

/**
 * Creates a composite: its components, its promoted services and references, its wires.
 */
public class ScaAssemblyImpl extends BindingControllerImpl implements ScaAssembly {

  public Component createComposite(final Element composite) throws InstantiationException {
    ScaComponent components = client("components");
    List<Element> elements = Dom.children(composite, "component");
    List<Component> children = new ArrayList<Component>();
    // children.get(i) is built from elements.get(i). The reference loop and the bindComponent loop
    // below rely on this alignment.
    for (Element e : elements) {
      children.add(components.createComponent(e));
    }
    List<InterfaceType> types = new ArrayList<InterfaceType>();
    // Services are listed before references, so the composite's interface types follow that order.
    List<Element> promotions = new ArrayList<Element>(Dom.children(composite, "service"));
    promotions.addAll(Dom.children(composite, "reference"));
    for (Element p : promotions) {
      InterfaceType t = promoted(children, p);
      // Each promoted interface keeps the signature and the client, optional and collection flags
      // of the child interface it names, but takes the promotion's own name.
      types.add(new BasicInterfaceType(p.getAttribute("name"), t.getFcItfSignature(), t.isFcClientItf(), t.isFcOptionalItf(), t.isFcCollectionItf()));
    }
    // The type is fixed before the children are added, so every promotion must already resolve; an
    // unresolved one fails before the composite exists.
    Component c = components.createComposite(composite.getAttribute("name"), new BasicComponentType(types.toArray(new InterfaceType[0])));
    try {
      for (Component child : children) {
        Fractal.getContentController(c).addFcSubComponent(child);
      }
      for (Element p : promotions) {
        String[] target = p.getAttribute("promote").split("/");
        Component child = find(children, target[0]);
        // A service binds the composite's interface of that name to the child's interface. A
        // reference binds the child's interface to the composite's internal one: name="out"
        // promote="Store/db" binds Store's db to the internal "out".
        if ("service".equals(p.getLocalName())) {
          Fractal.getBindingController(c).bindFc(p.getAttribute("name"), child.getFcInterface(target[1]));
        } else {
          Fractal.getBindingController(child).bindFc(target[1], Fractal.getContentController(c).getFcInternalInterface(p.getAttribute("name")));
        }
      }
      for (int i = 0; i < elements.size(); ++i) {
        for (Element r : Dom.children(elements.get(i), "reference")) {
          if (r.hasAttribute("target")) {
            wire(children, children.get(i), r.getAttribute("name"), r.getAttribute("target"));
          }
        }
      }
      for (Element w : Dom.children(composite, "wire")) {
        String[] source = w.getAttribute("source").split("/");
        wire(children, find(children, source[0]), source[1], w.getAttribute("target"));
      }
    } catch (InstantiationException e) {
      throw e;
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, c, "Cannot assemble composite " + composite.getAttribute("name") + ": " + e.getMessage());
    }
    // bindComponent runs only after every binding above has succeeded.
    for (int i = 0; i < elements.size(); ++i) {
      components.bindComponent(children.get(i), elements.get(i));
    }
    return c;
  }

  /**
   * Reads "promote" as "Component/interface". A missing slash, an unknown component or an unknown
   * interface all become one ChainedInstantiationException.
   */
  private static InterfaceType promoted(final List<Component> children, final Element promotion) throws InstantiationException {
    String[] target = promotion.getAttribute("promote").split("/");
    try {
      return ((ComponentType) find(children, target[0]).getFcType()).getFcInterfaceType(target[1]);
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, null, "No service or reference " + promotion.getAttribute("promote") + " to promote");
    }
  }

  /**
   * Binds the reference to each whitespace-separated target: " A/s B " gives A's s and B's first
   * declared interface. A collection reference gets one binding per target named
   * reference-component, such as "log-A". A single reference uses the bare name.
   */
  private static void wire(final List<Component> children, final Component source, final String reference, final String targets) throws Exception {
    InterfaceType type = ((ComponentType) source.getFcType()).getFcInterfaceType(reference);
    for (String target : targets.trim().split("\\s+")) {
      String[] t = target.split("/");
      Component server = find(children, t[0]);
      Object itf;
      try {
        itf = server.getFcInterface(t.length > 1 ? t[1] : ((ComponentType) server.getFcType()).getFcInterfaceTypes()[0].getFcItfName());
      } catch (NoSuchInterfaceException e) {
        throw new ChainedInstantiationException(e, server, "No service " + target);
      }
      Fractal.getBindingController(source).bindFc(type.isFcCollectionItf() ? reference + "-" + t[0] : reference, itf);
    }
  }

  /**
   * Linear scan that returns the first child with the given name. Children without a name
   * controller are skipped, and no match throws InstantiationException.
   */
  private static Component find(final List<Component> children, final String name) throws InstantiationException {
    for (Component child : children) {
      try {
        if (name.equals(Fractal.getNameController(child).getFcName())) {
          return child;
        }
      } catch (NoSuchInterfaceException e) {
        continue;
      }
    }
    throw new InstantiationException("No component " + name);
  }
}
