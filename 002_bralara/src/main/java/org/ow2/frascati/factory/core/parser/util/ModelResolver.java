package org.ow2.frascati.factory.core.parser.util;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.parser.Sca2Ecore;
import org.w3c.dom.Element;

public class ModelResolver extends BindingControllerImpl implements Sca2Ecore {

  public Element parse(final String composite) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
