/*
 * Forwards every LifeCycleCoordinator operation to the object set with setFcItfImpl. These cover
 * the coordinator callbacks as well as the start, stop and state methods. Each method checks that
 * a target is set and otherwise throws NullPointerException with a fixed message. When the
 * lifecycle-controller interface is of this class, LifeCycleControllerImpl.collectFc unwraps it
 * with getFcItfImpl and calls the controller directly, bypassing these forwarders.
 */
package org.objectweb.fractal.julia.control.lifecycle;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for LifeCycleCoordinator, which delegates its calls to an implementation object.
 */
public class LifeCycleCoordinatorFcItf extends BasicComponentInterface implements LifeCycleCoordinator {

  /**
   * Forwarding target; while it is null, every operation throws.
   */
  private LifeCycleCoordinator impl;

  public LifeCycleCoordinatorFcItf() {
  }

  public LifeCycleCoordinatorFcItf(final Component owner, final String name, final Type type, final boolean isInternal, final Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(final Object impl) {
    // Null unsets the target; any other object must implement LifeCycleCoordinator, or the cast
    // fails.
    this.impl = (LifeCycleCoordinator) impl;
  }

  public void setFcStopping(final LifeCycleCoordinator coordinator) throws IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // An OSGiLifeCycleControllerImpl target answers at once by calling fcInactivated on the
    // coordinator.
    impl.setFcStopping(coordinator);
  }

  public boolean setFcStopped() throws IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // The target's boolean result is returned as is; both controller classes here always return
    // true.
    return impl.setFcStopped();
  }

  public boolean fcActivated(final LifeCycleCoordinator component) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.fcActivated(component);
  }

  public void fcInactivated(final LifeCycleCoordinator component) {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    impl.fcInactivated(component);
  }

  public boolean setFcStarted() throws IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // With an OSGiLifeCycleControllerImpl target, this also wires the interfaces to bundle
    // services and can throw IllegalLifeCycleException when a service is missing.
    return impl.setFcStarted();
  }

  public String getFcState() {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    return impl.getFcState();
  }

  public void startFc() throws IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // With a LifeCycleControllerImpl target, the start covers every sub-component that the target
    // collects.
    impl.startFc();
  }

  public void stopFc() throws IllegalLifeCycleException {
    if (impl == null) {
      throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    }
    // With a LifeCycleControllerImpl target, the stop covers the same collected sub-components,
    // deepest first.
    impl.stopFc();
  }
}
