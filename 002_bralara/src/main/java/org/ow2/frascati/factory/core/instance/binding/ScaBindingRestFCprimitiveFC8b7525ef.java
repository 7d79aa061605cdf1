/*
 * Reuses every step of the ws binding's component factory and swaps only the content to a rest
 * binding.
 */
package org.ow2.frascati.factory.core.instance.binding;

public class ScaBindingRestFCprimitiveFC8b7525ef extends ScaBindingWsFCprimitiveFC8b7525ef {

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.binding.ScaBindingRest";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    return new ScaBindingRest();
  }
}
