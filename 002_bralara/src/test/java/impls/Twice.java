/*
 * Calc implementation that returns twice its argument, so 21 gives 42.
 */
package impls;

public class Twice implements Calc {
  public int compute(final int x) {
    return 2 * x;
  }
}
