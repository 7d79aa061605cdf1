/*
 * Keeps the superclass type and wiring, with implementation and runtime, and makes a new
 * ScaScriptImpl as content.
 */
package org.ow2.frascati.factory.core.instance.implementation.script;

import org.ow2.frascati.factory.core.instance.implementation.ScaJavaImplFCprimitiveFC447535;

public class ScaScriptImplFCprimitiveFC447535 extends ScaJavaImplFCprimitiveFC447535 {

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.implementation.script.ScaScriptImpl";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    return new ScaScriptImpl();
  }
}
