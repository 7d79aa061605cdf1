/*
 * Server or client interface object for ScaComponent. It forwards each of the three calls to the
 * target held in impl, and it fails fast while no target is set.
 */
package org.ow2.frascati.factory.core.instance.component;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.w3c.dom.Element;

/**
 * A component interface class for ScaComponent, which delegates its calls to an implementation object.
 */
public class ScaComponentFcItf extends BasicComponentInterface implements ScaComponent {

  /**
   * Delegation target; it stays null until set, for example on a client interface that is not yet
   * bound.
   */
  private ScaComponent impl;

  /**
   * No-argument form; impl stays null.
   */
  public ScaComponentFcItf() {
  }

  public ScaComponentFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // The cast throws ClassCastException if the object is not a ScaComponent.
    this.impl = (ScaComponent) impl;
  }

  public Component createComponent(final Element component) throws InstantiationException {
    // Every method checks the target first, so an unbound interface fails with this explanatory
    // message rather than a bare NullPointerException.
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.createComponent(component);
  }

  public Component createComposite(final String compositeName, final ComponentType componentType) throws InstantiationException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.createComposite(compositeName, componentType);
  }

  public void bindComponent(final Component component, final Element element) throws InstantiationException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.bindComponent(component, element);
  }
}
