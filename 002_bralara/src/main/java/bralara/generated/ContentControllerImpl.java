/*
 * Keeps a composite's list of sub-components and gives access to its internal interfaces from the
 * shared initialization context. Adding or removing a sub-component first changes the list. It
 * then notifies the sub-component, if it has a "super-controller" interface, naming this component
 * as the parent. Reads and changes of the list lock this object. LifeCycleControllerImpl reads the
 * list through getFcSubComponents to walk the tree.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.ChainedIllegalContentException;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * The content controller of composite components: internal interfaces and sub-components.
 */
public class ContentControllerImpl implements ContentController, Controller {

  private Component fcComponent;

  private Map<Object, Object> fcInternalInterfaces;

  private final List<Component> fcSubComponents = new ArrayList<Component>();

  @SuppressWarnings("unchecked")
  public void initFcController(final InitializationContext ic) {
    fcComponent = (Component) ic.interfaces.get("component");
    fcInternalInterfaces = ic.internalInterfaces;
  }

  public Object[] getFcInternalInterfaces() {
    // Returns a fresh array of all internal interfaces in the map's iteration order.
    return fcInternalInterfaces.values().toArray();
  }

  public Object getFcInternalInterface(final String name) throws NoSuchInterfaceException {
    Object itf = fcInternalInterfaces.get(name);
    if (itf == null) {
      throw new ChainedNoSuchInterfaceException(null, fcComponent, name);
    }
    return itf;
  }

  public synchronized Component[] getFcSubComponents() {
    // Returns a copy, so callers such as the lifecycle walk can iterate while sub-components are
    // added or removed.
    return fcSubComponents.toArray(new Component[0]);
  }

  public synchronized void addFcSubComponent(final Component sub) throws IllegalContentException, IllegalLifeCycleException {
    // Duplicates are found with equals, so a component appears in the list at most once.
    if (fcSubComponents.contains(sub)) {
      throw new ChainedIllegalContentException(null, fcComponent, sub, "Already a sub component");
    }
    // The sub-component is listed before the notification, so it is already a child when addedToFc
    // runs.
    fcSubComponents.add(sub);
    SuperControllerNotifier sc = superController(sub);
    if (sc != null) {
      sc.addedToFc(fcComponent);
    }
  }

  public synchronized void removeFcSubComponent(final Component sub) throws IllegalContentException, IllegalLifeCycleException {
    // remove returns false when the component is absent, and that case becomes an
    // IllegalContentException.
    if (!fcSubComponents.remove(sub)) {
      throw new ChainedIllegalContentException(null, fcComponent, sub, "Not a sub component");
    }
    SuperControllerNotifier sc = superController(sub);
    if (sc != null) {
      sc.removedFromFc(fcComponent);
    }
  }

  private static SuperControllerNotifier superController(final Component sub) {
    try {
      // A component without this interface is added or removed without any notification, rather
      // than causing an error.
      return (SuperControllerNotifier) sub.getFcInterface("super-controller");
    } catch (NoSuchInterfaceException e) {
      return null;
    }
  }
}
