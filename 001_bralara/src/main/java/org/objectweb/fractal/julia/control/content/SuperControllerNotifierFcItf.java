/*
 * Forwards the parent notifications and the parent query to the object set with setFcItfImpl, and
 * throws NullPointerException with a fixed message when no target is set.
 */
package org.objectweb.fractal.julia.control.content;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for SuperControllerNotifier, which delegates its calls to an implementation object.
 */
public class SuperControllerNotifierFcItf extends BasicComponentInterface implements SuperControllerNotifier {

  /**
   * Forwarding target; a null value makes all three methods throw.
   */
  private SuperControllerNotifier impl;

  public SuperControllerNotifierFcItf() {
  }

  public SuperControllerNotifierFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // Null unsets the target; any other object must implement SuperControllerNotifier, or the cast
    // fails.
    this.impl = (SuperControllerNotifier) impl;
  }

  public void addedToFc(final Component parent) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // ContentControllerImpl calls this through the "super-controller" interface right after it
    // adds the component to a parent.
    impl.addedToFc(parent);
  }

  public void removedFromFc(final Component parent) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // ContentControllerImpl calls this after it removes the component from the parent's list.
    impl.removedFromFc(parent);
  }

  public Component[] getFcSuperComponents() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getFcSuperComponents();
  }
}
