package org.ow2.frascati.factory.runtime.instance;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.factory.core.instance.runtime.TinfiRuntime;
import org.ow2.frascati.factory.generate.runtime.RuntimeGenerate;

/**
 * The run-time factory of FrascatiRuntime, which also generates component factory classes.
 */
public class Runtime extends TinfiRuntime implements RuntimeGenerate {

  public String generate(final ComponentType type, final String controllerDesc, final String contentDesc) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
