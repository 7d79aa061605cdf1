/*
 * Returns one more than the Calc set through setTwice gives for x.
 */
package impls;

public class SpringCalc implements Calc {
  private Calc twice;

  public void setTwice(final Calc twice) {
    this.twice = twice;
  }

  public int compute(final int x) {
    return twice.compute(x) + 1;
  }
}
