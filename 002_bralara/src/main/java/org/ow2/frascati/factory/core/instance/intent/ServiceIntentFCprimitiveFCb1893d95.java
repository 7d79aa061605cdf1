/*
 * Keeps the inherited factory but swaps the content: a new ServiceIntent, described by its class
 * name.
 */
package org.ow2.frascati.factory.core.instance.intent;

public class ServiceIntentFCprimitiveFCb1893d95 extends ComponentIntentFCprimitiveFCb1893d95 {

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.intent.ServiceIntent";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    return new ServiceIntent();
  }
}
