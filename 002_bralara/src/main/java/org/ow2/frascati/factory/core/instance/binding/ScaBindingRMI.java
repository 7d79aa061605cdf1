/*
 * Remote binding for the rmi plug-in: the host attribute becomes the hostAddress hint, and port
 * and serviceName keep their names.
 */
package org.ow2.frascati.factory.core.instance.binding;

public class ScaBindingRMI extends ScaBindingRemote {

  public ScaBindingRMI() {
    super("rmi", "host", "hostAddress", "port", "port", "serviceName", "serviceName");
  }
}
