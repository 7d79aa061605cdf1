package org.ow2.frascati.factory;

import org.junit.Test;

public class FrascatiRuntimeTest {

  @Test
  public void assemblyStartsAndReachesJuliaThroughRuntime() throws Exception {
    FrascatiTest.checkAssembly(new FrascatiRuntime());
  }
}
