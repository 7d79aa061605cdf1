package org.ow2.frascati.factory.core.instance.component;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

public class ScaComponentImpl extends BindingControllerImpl implements ScaComponent {

  public Component createComponent(final Element component) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }

  public void bindComponent(final Component component, final Element element) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
