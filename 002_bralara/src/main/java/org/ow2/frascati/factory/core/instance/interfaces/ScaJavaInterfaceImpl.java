package org.ow2.frascati.factory.core.instance.interfaces;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ScaJavaInterfaceImpl extends BindingControllerImpl implements ScaInterface {

  public InterfaceType createInterfaceType(final Element serviceOrReference, final boolean client) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
