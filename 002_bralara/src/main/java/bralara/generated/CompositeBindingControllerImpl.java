/*
 * Binds a composite's interfaces. Binding a name sets the same server object on the internal
 * interface and on the external interface of that name, and records the binding. The name must
 * exist among the internal interfaces shared through the initialization context. lookupFc checks
 * that and returns the recorded object, or null when the name is unbound. Unbinding sets both
 * sides to null and drops the record.
 */
package bralara.generated;

import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * The binding controller of composite components: an external interface and the internal
 * interface of the same name are one route, so binding either end binds both.
 */
public class CompositeBindingControllerImpl implements BindingController, Controller {

  private Component fcComponent;

  private Map<Object, Object> fcInternalInterfaces;

  /**
   * Insertion-ordered, so listFc returns names in the order they were first bound; binding a name
   * again keeps its place.
   */
  private final Map<String, Object> fcBindings = new LinkedHashMap<String, Object>();

  @SuppressWarnings("unchecked")
  public void initFcController(final InitializationContext ic) {
    fcComponent = (Component) ic.interfaces.get("component");
    fcInternalInterfaces = ic.internalInterfaces;
  }

  public String[] listFc() {
    return fcBindings.keySet().toArray(new String[0]);
  }

  public Object lookupFc(final String itfName) throws NoSuchInterfaceException {
    // Called for its check alone: an unknown name throws instead of returning null.
    internalItf(itfName);
    return fcBindings.get(itfName);
  }

  public void bindFc(final String itfName, final Object serverItf)
      throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    // The internal side is set first; if the external lookup then throws, the internal interface
    // keeps the new target and no binding is recorded.
    internalItf(itfName).setFcItfImpl(serverItf);
    ((ComponentInterface) fcComponent.getFcInterface(itfName)).setFcItfImpl(serverItf);
    fcBindings.put(itfName, serverItf);
  }

  public void unbindFc(final String itfName)
      throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    // Clears both sides through bindFc with null, then removes the entry that bindFc just wrote.
    bindFc(itfName, null);
    fcBindings.remove(itfName);
  }

  private ComponentInterface internalItf(final String name) throws NoSuchInterfaceException {
    Object itf = fcInternalInterfaces.get(name);
    if (itf == null) {
      throw new ChainedNoSuchInterfaceException(null, fcComponent, name);
    }
    return (ComponentInterface) itf;
  }
}
