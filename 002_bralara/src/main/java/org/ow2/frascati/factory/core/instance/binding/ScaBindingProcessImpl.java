package org.ow2.frascati.factory.core.instance.binding;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ScaBindingProcessImpl extends BindingControllerImpl implements ScaBindingProcess {

  public void processBindings(final Component component, final Element serviceOrReference) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
