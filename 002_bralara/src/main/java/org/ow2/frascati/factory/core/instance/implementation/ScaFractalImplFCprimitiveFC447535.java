/*
 * Reuses every step of ScaJavaImplFCprimitiveFC447535's factory and changes only the content,
 * which becomes a ScaFractalImpl.
 */
package org.ow2.frascati.factory.core.instance.implementation;

public class ScaFractalImplFCprimitiveFC447535 extends ScaJavaImplFCprimitiveFC447535 {

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.implementation.ScaFractalImpl";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    return new ScaFractalImpl();
  }
}
