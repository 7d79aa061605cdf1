package org.ow2.frascati.factory;

import org.junit.Test;

public class FrascatiDomainTest {

  @Test
  public void assemblyStarts() throws Exception {
    FrascatiTest.checkAssembly(new FrascatiDomain());
  }
}
