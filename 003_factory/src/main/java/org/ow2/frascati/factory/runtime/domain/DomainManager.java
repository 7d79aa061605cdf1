package org.ow2.frascati.factory.runtime.domain;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.runtime.domain.api.Domain;

public class DomainManager extends BindingControllerImpl implements Domain, DomainManagerAttributes {

  private String rmiServiceName;

  private String host;

  private String port;

  public void addComposite(final String composite) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }

  public void removeComposite(final String name) {
    throw new UnsupportedOperationException(getClass().getName() + " is not written yet");
  }

  public String[] getComposites() {
    throw new UnsupportedOperationException(getClass().getName() + " is not written yet");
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
