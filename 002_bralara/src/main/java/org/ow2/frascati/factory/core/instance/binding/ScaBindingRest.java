/*
 * Remote binding for the rest plug-in; it requires a uri attribute, passed on as the uri hint.
 */
package org.ow2.frascati.factory.core.instance.binding;

public class ScaBindingRest extends ScaBindingRemote {

  public ScaBindingRest() {
    super("rest", "uri", "uri");
  }
}
