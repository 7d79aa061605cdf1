package org.ow2.frascati.factory.core.instance.intent;

import org.aopalliance.intercept.MethodInterceptor;
import org.objectweb.fractal.api.factory.InstantiationException;

/**
 * Loads each intent composite once and gives its interceptor.
 */
public interface Cache {

  /**
   * name identifies an intent composite; the result is that composite's intent interface.
   */
  MethodInterceptor getIntent(String name) throws InstantiationException;
}
