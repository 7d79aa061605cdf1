package org.ow2.frascati.factory.core.instance.intent;

import org.aopalliance.intercept.MethodInterceptor;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;

public class CacheImpl extends BindingControllerImpl implements Cache {

  public MethodInterceptor getIntent(final String name) throws InstantiationException {
    throw new InstantiationException(getClass().getName() + " is not written yet");
  }
}
