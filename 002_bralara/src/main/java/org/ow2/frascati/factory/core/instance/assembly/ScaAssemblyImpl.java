package org.ow2.frascati.factory.core.instance.assembly;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ScaAssemblyImpl extends BindingControllerImpl implements ScaAssembly {

  public Component createComposite(final Element composite) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
