package org.ow2.frascati.factory.core.instance.property;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ScaPropertyImpl extends BindingControllerImpl implements ScaProperty {

  public void setProperty(final Component component, final Element property) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
