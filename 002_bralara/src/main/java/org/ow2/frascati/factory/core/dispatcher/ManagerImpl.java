package org.ow2.frascati.factory.core.dispatcher;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;

public class ManagerImpl extends BindingControllerImpl implements Manager {

  public Component getComposite(final String composite) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
