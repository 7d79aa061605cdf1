/*
 * Implements the domain frontend of a component. Domain calls go to its client interfaces: load
 * turns a composite name into a component, and domain-management holds the components. Host, port
 * and RMI service name are plain attributes, read when the lifecycle methods build their binding
 * hints. startFc exports the domain-frascati interface of the component that client("component")
 * returns, through the binding client with the rmi plug-in. stopFc unexports it with hints built
 * the same way, and the started flag makes each a no-op when already in the requested state.
 */
package org.ow2.frascati.factory.runtime.domain;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.bf.BindingFactory;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.julia.control.lifecycle.ChainedIllegalLifeCycleException;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.juliac.runtime.RuntimeException;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.domain.api.CompositeDomain;
import org.ow2.frascati.factory.runtime.domain.api.Domain;

/** The domain frontend: loads composites into the domain and, when started, serves itself over RMI. */
public class DomainManager extends BindingControllerImpl implements Domain, DomainManagerAttributes, LifeCycleController {

  private String rmiServiceName;

  private String host;

  private String port;

  private boolean started;

  public void addComposite(final String composite) throws InstantiationException {
    // Lookup failures from the load client propagate unchanged; only errors from adding the result
    // are wrapped, with the component attached.
    Component c = this.<Manager>client("load").getComposite(composite);
    try {
      this.<CompositeDomain>client("domain-management").addComposite(c);
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, c, "Cannot add " + composite + " to the domain");
    }
  }

  public void removeComposite(final String name) throws IllegalContentException, IllegalLifeCycleException {
    this.<CompositeDomain>client("domain-management").removeComposite(name);
  }

  public String[] getComposites() {
    Component[] composites = this.<CompositeDomain>client("domain-management").getComposites();
    // Names follow the order of the returned components; one component without a name controller
    // aborts the whole call with a runtime exception.
    String[] names = new String[composites.length];
    for (int i = 0; i < names.length; ++i) {
      try {
        names[i] = Fractal.getNameController(composites[i]).getFcName();
      } catch (NoSuchInterfaceException e) {
        throw new RuntimeException(e);
      }
    }
    return names;
  }

  public String getFcState() {
    return started ? STARTED : STOPPED;
  }

  private Map<String, Object> options() {
    // Built fresh on each call from the current attributes, so change host, port or service name
    // only while stopped, so that stopFc passes the hints startFc exported with.
    Map<String, Object> options = new HashMap<String, Object>();
    options.put("plugin.id", "rmi");
    options.put("hostAddress", host);
    options.put("port", port);
    options.put("serviceName", rmiServiceName);
    return options;
  }

  public void startFc() throws IllegalLifeCycleException {
    if (!started) {
      try {
        this.<BindingFactory>client("binding").export(client("component"), "domain-frascati", options());
      } catch (BindingFactoryException e) {
        throw new ChainedIllegalLifeCycleException(e, client("component"), "Cannot serve the domain: " + e.getMessage());
      }
      // Set only after a successful export, so a failed start leaves the manager stopped and a
      // later startFc tries again.
      started = true;
    }
  }

  public void stopFc() throws IllegalLifeCycleException {
    if (started) {
      try {
        this.<BindingFactory>client("binding").unexport(client("component"), "domain-frascati", options());
      } catch (BindingFactoryException e) {
        throw new ChainedIllegalLifeCycleException(e, client("component"), "Cannot stop serving the domain: " + e.getMessage());
      }
      started = false;
    }
  }

  public String getRmiServiceName() {
    return rmiServiceName;
  }

  public String getHost() {
    return host;
  }

  public String getPort() {
    return port;
  }

  public void setRmiServiceName(final String rmiServiceName) {
    this.rmiServiceName = rmiServiceName;
  }

  public void setHost(final String host) {
    this.host = host;
  }

  public void setPort(final String port) {
    this.port = port;
  }
}
