/*
 * Picks the intent plug-in for an SCA element by its local name and passes the component and
 * element on to it unchanged.
 */
package org.ow2.frascati.factory.core.instance.intent;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

/**
 * Routes the intents of a component, service or reference element to intents-component-intent,
 * intents-service-intent or intents-reference-intent.
 */
public class ScaIntentSwitch extends BindingControllerImpl implements ScaIntent {

  public void applyIntents(final Component component, final Element element) throws InstantiationException {
    // The client name is built from the element's local name, so a service element is looked up as
    // intents-service-intent, a member of the intents collection.
    ScaIntent intent = client("intents-" + element.getLocalName() + "-intent");
    if (intent == null) {
      throw new InstantiationException("No intent plug-in for " + element.getLocalName());
    }
    intent.applyIntents(component, element);
  }
}
