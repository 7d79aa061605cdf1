/*
 * Creates an implementation.fractal component by passing the definition attribute to the Fractal
 * ADL factory with the Fractal backend. The context's bootstrap is a proxy that always answers
 * with the runtime client, so ADL gets its type and generic factories from that runtime.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.adl.ADLException;
import org.objectweb.fractal.adl.FactoryFactory;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;
import org.w3c.dom.Element;

/** implementation.fractal: Fractal ADL creates the definition with runtime as its bootstrap's type and generic factory. */
public class ScaFractalImpl extends BindingControllerImpl implements ScaImplementation {

  public Component createImplementation(final ComponentType type, final Element implementation) throws InstantiationException {
    // Name of the ADL definition; it also appears in the error message when creation fails.
    String definition = implementation.getAttribute("definition");
    // Held in a final local because the lambda below captures it.
    final RuntimeFactory runtime = client("runtime");
    Map<String, Object> context = new HashMap<String, Object>();
    // Whatever method is called on the proxy, getFcInterface included, it returns the runtime
    // client; the component type passed in is not used.
    context.put("bootstrap", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Component.class}, (p, m, a) -> runtime));
    try {
      return (Component) FactoryFactory.getFactory(FactoryFactory.FRACTAL_BACKEND).newComponent(definition, context);
    } catch (ADLException e) {
      // ADL failures become InstantiationException naming the definition, with no component
      // attached.
      throw new ChainedInstantiationException(e, null, "Cannot create Fractal ADL definition " + definition);
    }
  }
}
