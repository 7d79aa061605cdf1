/*
 * Calculator that adds the amount set through setAmount, which is zero until set.
 */
package org.ow2.frascati.factory;

/** Adds its amount property. */
public class Adder implements Calculator {

  private int amount;

  public void setAmount(final int amount) {
    this.amount = amount;
  }

  public int apply(final int x) {
    return x + amount;
  }
}
