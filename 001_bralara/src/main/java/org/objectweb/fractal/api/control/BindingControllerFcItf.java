package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for BindingController, which delegates its calls to an implementation object.
 */
public class BindingControllerFcItf extends BasicComponentInterface implements BindingController {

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
    this.impl = (BindingController) impl;
  }

  public String[] listFc() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.listFc();
  }

  public Object lookupFc(final String arg0) throws NoSuchInterfaceException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.lookupFc(arg0);
  }

  public void bindFc(final String arg0, final Object arg1) throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.bindFc(arg0, arg1);
  }

  public void unbindFc(final String arg0) throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.unbindFc(arg0);
  }
}
