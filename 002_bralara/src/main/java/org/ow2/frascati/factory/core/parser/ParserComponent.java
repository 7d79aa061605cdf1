package org.ow2.frascati.factory.core.parser;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ParserComponent extends BindingControllerImpl implements Sca2Ecore {

  public Element parse(final String composite) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
