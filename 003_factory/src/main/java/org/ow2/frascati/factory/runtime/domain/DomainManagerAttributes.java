/*
 * Adds setters for RMI service name, host and port to the DomainConfig getters, making the three
 * settable Fractal attributes.
 */
package org.ow2.frascati.factory.runtime.domain;

import org.objectweb.fractal.api.control.AttributeController;
import org.ow2.frascati.factory.runtime.domain.api.DomainConfig;

/**
 * The settings of the domain manager.
 */
public interface DomainManagerAttributes extends AttributeController, DomainConfig {

  void setRmiServiceName(String rmiServiceName);

  void setHost(String host);

  void setPort(String port);
}
