package org.objectweb.fractal.juliac.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;

/**
 * A Fractal factory whose content and component can be created apart.
 */
public interface Factory extends org.objectweb.fractal.api.factory.Factory {

  /**
   * Creates only the content, which can later be passed to newFcInstance.
   */
  Object newFcContent() throws InstantiationException;

  Component newFcInstance(Object content) throws InstantiationException;
}
