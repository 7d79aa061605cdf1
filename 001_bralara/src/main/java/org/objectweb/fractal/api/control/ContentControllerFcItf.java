/*
 * Forwards the content-controller calls to the object set with setFcItfImpl. These cover internal
 * interface access and the listing, adding and removing of sub-components. Each call tests for a
 * target first and throws NullPointerException with a fixed message when it is missing. Otherwise
 * the target's result or checked exception passes straight through.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for ContentController, which delegates its calls to an implementation object.
 */
public class ContentControllerFcItf extends BasicComponentInterface implements ContentController {

  /**
   * Target of all the forwarded calls; while it is null, each of them throws.
   */
  private ContentController impl;

  public ContentControllerFcItf() {
  }

  public ContentControllerFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // Passing null unsets the target; any other object must implement ContentController, or the
    // cast fails.
    this.impl = (ContentController) impl;
  }

  public Object[] getFcInternalInterfaces() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getFcInternalInterfaces();
  }

  public Object getFcInternalInterface(final String interfaceName) throws NoSuchInterfaceException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // A name the target does not know surfaces as the target's NoSuchInterfaceException.
    return impl.getFcInternalInterface(interfaceName);
  }

  public Component[] getFcSubComponents() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getFcSubComponents();
  }

  public void addFcSubComponent(final Component component) throws IllegalContentException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // IllegalContentException from the target, for example for a duplicate sub-component, reaches
    // the caller unchanged.
    impl.addFcSubComponent(component);
  }

  public void removeFcSubComponent(final Component component) throws IllegalContentException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // Removing a component that is not a sub-component raises the target's
    // IllegalContentException.
    impl.removeFcSubComponent(component);
  }
}
