package org.ow2.frascati.factory.runtime.domain.api;

/**
 * Where the domain is served.
 */
public interface DomainConfig {

  String getRmiServiceName();

  String getHost();

  String getPort();
}
