package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ScaBindingWs extends BindingControllerImpl implements ScaBinding {

  public void processBinding(final Component component, final String itfName, final boolean reference, final Element binding) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
