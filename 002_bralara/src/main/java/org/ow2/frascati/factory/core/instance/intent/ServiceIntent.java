package org.ow2.frascati.factory.core.instance.intent;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ServiceIntent extends BindingControllerImpl implements ScaIntent {

  public void applyIntents(final Component component, final Element element) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
