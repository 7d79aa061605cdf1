/*
 * For each intent the element requires, replaces the current binding of the named reference. The
 * new binding is a proxy that ServiceIntent.proxy builds from the previously bound server and the
 * intent's interceptor.
 */
package org.ow2.frascati.factory.core.instance.intent;

import org.aopalliance.intercept.MethodInterceptor;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

/**
 * Runs the interceptors of the intents a reference requires around each call sent through it.
 */
public class ReferenceIntent extends BindingControllerImpl implements ScaIntent {

  public void applyIntents(final Component component, final Element element) throws InstantiationException {
    String ref = element.getAttribute("name");
    for (String name : ServiceIntent.requires(element)) {
      MethodInterceptor interceptor = ((Cache) client("cache")).getIntent(name);
      try {
        BindingController bc = Fractal.getBindingController(component);
        // Read before unbinding so the server object is kept. With several intents, each pass
        // wraps the proxy bound by the pass before, so the last intent listed ends up outermost.
        Object server = bc.lookupFc(ref);
        bc.unbindFc(ref);
        // The proxy uses the signature declared for this reference in the component type.
        bc.bindFc(ref, ServiceIntent.proxy(server, ((ComponentType) component.getFcType()).getFcInterfaceType(ref).getFcItfSignature(), interceptor));
      } catch (Exception e) {
        throw new ChainedInstantiationException(e, component, "Cannot intercept reference " + ref + ": " + e.getMessage());
      }
    }
  }
}
