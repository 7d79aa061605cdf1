package org.ow2.frascati.factory.core.instance.intent;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.w3c.dom.Element;

/**
 * Applies the intents that an SCA component, service or reference requires.
 */
public interface ScaIntent {

  /**
   * Throws InstantiationException when an intent cannot be applied to the given component.
   */
  void applyIntents(Component component, Element element) throws InstantiationException;
}
