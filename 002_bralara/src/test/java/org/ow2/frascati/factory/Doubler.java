/*
 * Calculator that doubles its input and passes the result to the Calculator bound as next. It
 * manages that one reference through the Fractal BindingController methods.
 */
package org.ow2.frascati.factory;

import org.objectweb.fractal.api.control.BindingController;

/** Doubles, then hands on to its reference next. */
public class Doubler implements Calculator, BindingController {

  private Calculator next;

  public int apply(final int x) {
    return next.apply(2 * x);
  }

  public String[] listFc() {
    return new String[] {"next"};
  }

  public Object lookupFc(final String name) {
    // Returns next for any name, and unbindFc likewise clears it whatever the name; only bindFc
    // checks the name.
    return next;
  }

  public void bindFc(final String name, final Object itf) {
    if ("next".equals(name)) {
      next = (Calculator) itf;
    }
  }

  public void unbindFc(final String name) {
    next = null;
  }
}
