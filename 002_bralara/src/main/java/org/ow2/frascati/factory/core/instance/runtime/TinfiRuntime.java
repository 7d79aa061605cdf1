/*
 * Gets Julia's type factory and generic factory lazily from a bootstrap component and forwards
 * each RuntimeFactory call to one of them. Each public method calls bootstrap first, so the
 * factories exist before use whichever method comes first.
 */
package org.ow2.frascati.factory.core.instance.runtime;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.GenericFactory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.api.type.TypeFactory;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.util.Fractal;

/**
 * Creates types and components at run time through Julia's bootstrap component.
 */
public class TinfiRuntime implements RuntimeFactory {

  private TypeFactory typeFactory;

  private GenericFactory genericFactory;

  /**
   * Synchronized so that concurrent first calls create a single bootstrap. genericFactory serves
   * as the done flag and is set after typeFactory, so once it is non-null both are; if either
   * lookup fails, it stays null and the next call tries again.
   */
  private synchronized void bootstrap() throws InstantiationException {
    if (genericFactory == null) {
      Map<String, Object> hints = new HashMap<String, Object>();
      // The hints pick Julia as provider, its dynamic loader and the configuration named
      // julia-bundled.cfg.
      hints.put("fractal.provider", "org.objectweb.fractal.julia.Julia");
      hints.put("julia.loader", "org.objectweb.fractal.julia.loader.DynamicLoader");
      hints.put("julia.config", "julia-bundled.cfg");
      Component boot = Fractal.getBootstrapComponent(hints);
      try {
        typeFactory = Fractal.getTypeFactory(boot);
        genericFactory = Fractal.getGenericFactory(boot);
      } catch (NoSuchInterfaceException e) {
        throw new ChainedInstantiationException(e, boot, "Julia's bootstrap component has no factory");
      }
    }
  }

  public InterfaceType createFcItfType(final String name, final String signature, final boolean isClient,
      final boolean isOptional, final boolean isCollection) throws InstantiationException {
    bootstrap();
    return typeFactory.createFcItfType(name, signature, isClient, isOptional, isCollection);
  }

  public ComponentType createFcType(final InterfaceType[] interfaceTypes) throws InstantiationException {
    bootstrap();
    return typeFactory.createFcType(interfaceTypes);
  }

  public Component newFcInstance(final Type type, final Object controllerDesc, final Object contentDesc) throws InstantiationException {
    bootstrap();
    return genericFactory.newFcInstance(type, controllerDesc, contentDesc);
  }
}
