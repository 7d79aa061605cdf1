/*
 * Extends the base lifecycle controller so that starting and stopping also wire the component to
 * the OSGi bundle held as its content. On start, each server interface is pointed at a service of
 * its signature registered by that bundle. Each client interface that is already bound is
 * published as an OSGi service. Stopping unregisters those services, releases the references and
 * clears the server interfaces. Both steps run inside the inherited state changes and only when
 * the state actually flips, so a repeated start or stop does no OSGi work.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.ChainedIllegalLifeCycleException;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * The lifecycle controller of OSGi primitive components (content: the Bundle): when started, server
 * interfaces go to the bundle's services of their signatures and bound client interfaces are registered
 * as services; stopping undoes it.
 */
public class OSGiLifeCycleControllerImpl extends LifeCycleControllerImpl {

  private ComponentType fcType;

  private Map<?, ?> fcItfs;

  /**
   * Services this component registered for its bound client interfaces; stopOsgi unregisters and
   * empties them.
   */
  private final List<ServiceRegistration<?>> registrations = new ArrayList<ServiceRegistration<?>>();

  /**
   * References whose services were obtained with getService, kept so that each one can be released
   * with ungetService.
   */
  private final List<ServiceReference<?>> services = new ArrayList<ServiceReference<?>>();

  public void initFcController(final InitializationContext ic) {
    super.initFcController(ic);
    fcType = (ComponentType) ic.type;
    fcItfs = ic.interfaces;
  }

  /** Also called by Julia composites, which do not call startFc on their sub-components. */
  public synchronized boolean setFcStarted() throws IllegalLifeCycleException {
    if (fcState != 2) {
      try {
        startOsgi();
      } catch (IllegalLifeCycleException e) {
        // Undoes whatever was registered or obtained before the failing interface, so a failed
        // start leaves no services behind.
        stopOsgi();
        throw e;
      }
    }
    return super.setFcStarted();
  }

  public void setFcStopping(final LifeCycleCoordinator coordinator) {
    // Reports this component as inactive to the coordinator at once, through its own
    // lifecycle-controller interface.
    coordinator.fcInactivated((LifeCycleCoordinator) fcItfs.get("lifecycle-controller"));
  }

  public synchronized boolean setFcStopped() {
    if (fcState == 2) {
      stopOsgi();
    }
    return super.setFcStopped();
  }

  private void startOsgi() throws IllegalLifeCycleException {
    Bundle bundle = (Bundle) fcContent;
    BundleContext bc = bundle.getBundleContext();
    for (InterfaceType t : fcType.getFcInterfaceTypes()) {
      ComponentInterface itf = (ComponentInterface) fcItfs.get(t.getFcItfName());
      String sig = t.getFcItfSignature();
      if (!t.isFcClientItf()) {
        ServiceReference<?>[] refs;
        try {
          // The filter limits the lookup to services registered by this bundle; for bundle id 7
          // the filter is (service.bundleid=7).
          refs = bc.getServiceReferences(sig, "(service.bundleid=" + bundle.getBundleId() + ")");
        } catch (InvalidSyntaxException e) {
          throw new ChainedIllegalLifeCycleException(e, null, sig);
        }
        // getServiceReferences returns null, not an empty array, when no service matches.
        if (refs == null) {
          throw new ChainedIllegalLifeCycleException(null, (Component) fcItfs.get("component"),
              "Bundle " + bundle.getLocation() + " registers no service " + sig);
        }
        // Only the first returned reference is used when the bundle registers several services of
        // this signature.
        services.add(refs[0]);
        itf.setFcItfImpl(bc.getService(refs[0]));
      } else if (itf.getFcItfImpl() != null) {
        // A client interface is published only if it is bound, and the interface object itself is
        // the service, so OSGi callers reach the bound server through it.
        registrations.add(bc.registerService(sig, itf, null));
      }
    }
  }

  private void stopOsgi() {
    for (ServiceRegistration<?> r : registrations) {
      r.unregister();
    }
    registrations.clear();
    for (ServiceReference<?> r : services) {
      ((Bundle) fcContent).getBundleContext().ungetService(r);
    }
    services.clear();
    // Client interfaces keep their bindings; only server interfaces, which pointed at bundle
    // services, are reset to null.
    for (InterfaceType t : fcType.getFcInterfaceTypes()) {
      if (!t.isFcClientItf()) {
        ((ComponentInterface) fcItfs.get(t.getFcItfName())).setFcItfImpl(null);
      }
    }
  }
}
