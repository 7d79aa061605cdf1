/*
 * Greets the name and appends its length, so world gives Hello, world (5).
 */
package org.ow2.frascati.factory.core.instance.binding;

public class HelloServer implements Hello {

  public String hello(final String name) {
    return "Hello, " + name + " (" + name.length() + ")";
  }
}
