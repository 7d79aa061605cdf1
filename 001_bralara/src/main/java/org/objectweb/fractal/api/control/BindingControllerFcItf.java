/*
 * Forwards the four BindingController operations from a component interface object to the object
 * set with setFcItfImpl. Every operation first checks for a target. When none is set, it throws
 * NullPointerException with an explanatory message. Otherwise the arguments, the results and the
 * checked exceptions pass through unchanged.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for BindingController, which delegates its calls to an implementation object.
 */
public class BindingControllerFcItf extends BasicComponentInterface implements BindingController {

  /**
   * Typed as BindingController so that the forwarding calls need no cast; a null value makes all
   * four operations throw.
   */
  private BindingController impl;

  public BindingControllerFcItf() {
  }

  public BindingControllerFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // A non-null argument must implement BindingController, or the cast throws ClassCastException.
    this.impl = (BindingController) impl;
  }

  public String[] listFc() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // Returns whatever array the target returns, without copying it.
    return impl.listFc();
  }

  public Object lookupFc(final String clientItfName) throws NoSuchInterfaceException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.lookupFc(clientItfName);
  }

  public void bindFc(final String clientItfName, final Object serverItf) throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // IllegalBindingException and IllegalLifeCycleException from the target reach the caller
    // unchanged.
    impl.bindFc(clientItfName, serverItf);
  }

  public void unbindFc(final String clientItfName) throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.unbindFc(clientItfName);
  }
}
