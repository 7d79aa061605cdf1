/*
 * Single-method integer service implemented by the test classes Twice and SpringCalc.
 */
package impls;

public interface Calc {
  int compute(int x);
}
