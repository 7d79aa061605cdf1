/*
 * Forwards hello to the object that the inherited client method returns for reference r.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.ow2.frascati.factory.core.BindingControllerImpl;

public class HelloClient extends BindingControllerImpl implements Hello {

  public String hello(final String name) {
    return this.<Hello>client("r").hello(name);
  }
}
