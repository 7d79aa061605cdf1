/*
 * Manages the client bindings of a component with content. Binding sets the server object on the
 * named client interface, passes the binding on to the content if the content is itself a
 * BindingController, and records it. At initialization, such a content receives the component's
 * own interface under the name "component". Lookups, binding and unbinding all first check that
 * the name denotes a client interface. Unbinding clears the interface, tells the content and
 * forgets the record.
 */
package bralara.generated;

import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;

/**
 * The binding controller of primitive components: a client interface forwards to the server
 * interface bound to it, and a content that implements BindingController receives the bindings.
 */
public class ContainerBindingControllerImpl implements BindingController, Controller {

  private Component fcComponent;

  private Object fcContent;

  /**
   * Insertion-ordered record of bound client names for listFc and lookupFc.
   */
  private final Map<String, Object> fcBindings = new LinkedHashMap<String, Object>();

  public void initFcController(final InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
    fcComponent = (Component) ic.interfaces.get("component");
    fcContent = ic.content;
    // The content receives its component through an ordinary binding named "component"; any
    // failure becomes an InstantiationException that aborts the initialization.
    if (fcContent instanceof BindingController) {
      try {
        ((BindingController) fcContent).bindFc("component", fcComponent);
      } catch (Exception e) {
        throw new ChainedInstantiationException(e, fcComponent, "Cannot give the component to its content");
      }
    }
  }

  public String[] listFc() {
    return fcBindings.keySet().toArray(new String[0]);
  }

  public Object lookupFc(final String clientItfName) throws NoSuchInterfaceException {
    clientItf(clientItfName);
    // Returns null for a client interface that exists but is not bound.
    return fcBindings.get(clientItfName);
  }

  public void bindFc(final String clientItfName, final Object serverItf)
      throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    // The interface is set before the content is told; if the content throws, the interface stays
    // bound but the name is not recorded.
    clientItf(clientItfName).setFcItfImpl(serverItf);
    if (fcContent instanceof BindingController) {
      ((BindingController) fcContent).bindFc(clientItfName, serverItf);
    }
    fcBindings.put(clientItfName, serverItf);
  }

  public void unbindFc(final String clientItfName)
      throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    // Unbinding follows the same order as binding: the interface first, then the content, then the
    // record.
    clientItf(clientItfName).setFcItfImpl(null);
    if (fcContent instanceof BindingController) {
      ((BindingController) fcContent).unbindFc(clientItfName);
    }
    fcBindings.remove(clientItfName);
  }

  private ComponentInterface clientItf(final String name) throws NoSuchInterfaceException {
    ComponentInterface itf = (ComponentInterface) fcComponent.getFcInterface(name);
    // A server interface of that name is reported as missing, so only client interfaces can be
    // bound here; an unknown name already throws from getFcInterface.
    if (!((InterfaceType) itf.getFcItfType()).isFcClientItf()) {
      throw new ChainedNoSuchInterfaceException(null, fcComponent, name);
    }
    return itf;
  }
}
