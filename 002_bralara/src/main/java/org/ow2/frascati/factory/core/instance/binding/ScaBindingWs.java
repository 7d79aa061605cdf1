/*
 * Remote binding for the ws plug-in; it requires a uri attribute, passed on as the uri hint.
 */
package org.ow2.frascati.factory.core.instance.binding;

public class ScaBindingWs extends ScaBindingRemote {

  public ScaBindingWs() {
    super("ws", "uri", "uri");
  }
}
