/*
 * Applies intents one required name at a time: one cached interceptor per name is applied to each
 * service child of the element, in document order.
 */
package org.ow2.frascati.factory.core.instance.intent;

import org.aopalliance.intercept.MethodInterceptor;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.parser.Dom;
import org.w3c.dom.Element;

/**
 * Runs the interceptors of the intents a component requires around each call to any of its services.
 */
public class ComponentIntent extends BindingControllerImpl implements ScaIntent {

  public void applyIntents(final Component component, final Element element) throws InstantiationException {
    // With no required intents the cache is never asked. With no service children, each
    // interceptor is still fetched, which may load its composite.
    for (String name : ServiceIntent.requires(element)) {
      MethodInterceptor interceptor = ((Cache) client("cache")).getIntent(name);
      for (Element service : Dom.children(element, "service")) {
        ServiceIntent.intercept(component, service.getAttribute("name"), interceptor);
      }
    }
  }
}
