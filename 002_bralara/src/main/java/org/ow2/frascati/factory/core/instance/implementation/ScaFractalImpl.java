package org.ow2.frascati.factory.core.instance.implementation;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ScaFractalImpl extends BindingControllerImpl implements ScaImplementation {

  public Component createImplementation(final ComponentType type, final Element implementation) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
