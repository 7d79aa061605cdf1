package org.ow2.frascati.factory;

/** A service of the test composites. */
public interface Calculator {

  /**
   * LoadTest expects 25 from 10 through the composite "outer".
   */
  int apply(int x);
}
