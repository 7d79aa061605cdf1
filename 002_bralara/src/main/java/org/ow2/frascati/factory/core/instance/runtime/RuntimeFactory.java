package org.ow2.frascati.factory.core.instance.runtime;

import org.objectweb.fractal.api.factory.GenericFactory;
import org.objectweb.fractal.api.type.TypeFactory;

/**
 * Creates types and components at run time.
 */
public interface RuntimeFactory extends TypeFactory, GenericFactory {
}
