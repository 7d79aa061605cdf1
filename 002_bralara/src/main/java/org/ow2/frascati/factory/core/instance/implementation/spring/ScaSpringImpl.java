/*
 * Loads the bean definitions of a Spring XML file into an application context whose parent factory
 * is backed by a map. It wraps that context in a ProxyContent built through the factory bound on
 * generic-factory. The refresh, which creates the beans, is put off until the first service is
 * requested.
 */
package org.ow2.frascati.factory.core.instance.implementation.spring;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.GenericFactory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.instance.implementation.ProxyContent;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementation;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.StaticListableBeanFactory;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.w3c.dom.Element;

/** implementation.spring: services are the beans named after them; bound references are beans of a parent factory. */
public class ScaSpringImpl extends BindingControllerImpl implements ScaImplementation {

  public Component createImplementation(final ComponentType type, final Element implementation) throws InstantiationException {
    String location = implementation.getAttribute("location");
    final GenericXmlApplicationContext context = new GenericXmlApplicationContext();
    Map<String, Object> references = new HashMap<String, Object>();
    // The same map object is passed to ProxyContent below, so entries stored in it can be referred
    // to as beans by the XML file.
    context.getBeanFactory().setParentBeanFactory(new StaticListableBeanFactory(references));
    try {
      context.load(location);
    } catch (BeansException e) {
      throw new ChainedInstantiationException(e, null, "Cannot load Spring file " + location);
    }
    return new ProxyContent(references) {
      protected Object service(final String name, final Class<?> signature) {
        synchronized (context) {
          if (!context.isActive()) {
            // The check and refresh run under the context's lock, so concurrent first calls
            // refresh only once. Later calls find the context active and skip the refresh.
            context.refresh();
          }
        }
        return context.getBean(name);
      }
    }.newComponent((GenericFactory) client("generic-factory"), type);
  }
}
