/*
 * Component content whose run prints "world!" through its one client reference s; the
 * BindingController methods set, read and clear s under the name "s" and ignore any other name.
 */
package example;

import org.objectweb.fractal.api.control.BindingController;

/**
 * Sends a message to the print service of its reference s.
 */
public class Client implements Runnable, BindingController {

  private PrintService s;

  public void run() {
    // s must be bound before run; unbound, this throws NullPointerException.
    s.print("world!");
  }

  public String[] listFc() {
    return new String[] {"s"};
  }

  public Object lookupFc(final String name) {
    return "s".equals(name) ? s : null;
  }

  public void bindFc(final String name, final Object itf) {
    if ("s".equals(name)) {
      s = (PrintService) itf;
    }
  }

  public void unbindFc(final String name) {
    if ("s".equals(name)) {
      s = null;
    }
  }
}
