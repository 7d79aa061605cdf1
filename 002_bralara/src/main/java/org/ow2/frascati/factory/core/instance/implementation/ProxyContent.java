/*
 * Content for a component whose services are served by a dynamic proxy. newComponent reads the
 * component type, records the client interface names, loads the service interface classes and
 * creates the component with a proxy as its content. invoke then handles three cases: Object
 * methods, BindingController calls, which keep bound references in the shared map, and service
 * calls, which it forwards to the object that service() returns. Subclasses supply service() and
 * the map.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.factory.GenericFactory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;

/** Content of a spring or script component: a proxy of its services that puts bound references in a map. */
public abstract class ProxyContent implements InvocationHandler {

  /**
   * Bound reference targets by client interface name; it is the map the subclass passes in, so the
   * subclass can read what was bound.
   */
  private final Map<String, Object> references;

  /**
   * Client interface names, returned by listFc.
   */
  private final List<String> names = new ArrayList<String>();

  /**
   * Service interface class to service name, in component type order; invoke uses the first entry
   * that matches.
   */
  private final Map<Class<?>, String> services = new LinkedHashMap<Class<?>, String>();

  protected ProxyContent(final Map<String, Object> references) {
    this.references = references;
  }

  /** The object that implements the named service. */
  protected abstract Object service(String name, Class<?> signature) throws Exception;

  public Component newComponent(final GenericFactory factory, final ComponentType type) throws InstantiationException {
    // The same context class loader both loads the service interfaces and defines the proxy, so
    // the proxy can implement them.
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    // BindingController always comes first, so the proxy can receive binding calls on its client
    // interfaces.
    List<Class<?>> itfs = new ArrayList<Class<?>>(List.of(BindingController.class));
    for (InterfaceType t : type.getFcInterfaceTypes()) {
      // Client interfaces add no proxy interface; only their names are recorded.
      if (t.isFcClientItf()) {
        names.add(t.getFcItfName());
      } else {
        try {
          // Loaded without running static initializers; an unknown signature aborts creation.
          itfs.add(Class.forName(t.getFcItfSignature(), false, loader));
        } catch (ClassNotFoundException e) {
          throw new ChainedInstantiationException(e, null, "No interface " + t.getFcItfSignature());
        }
        // The key is the class added just above.
        services.put(itfs.get(itfs.size() - 1), t.getFcItfName());
      }
    }
    // The proxy, with this handler behind it, becomes the primitive component's content.
    return factory.newFcInstance(type, "primitive", Proxy.newProxyInstance(loader, itfs.toArray(new Class<?>[0]), this));
  }

  public Object invoke(final Object proxy, final Method m, final Object[] args) throws Throwable {
    // equals compares proxy identity; other Object methods, such as hashCode and toString, run on
    // this handler.
    if (m.getDeclaringClass() == Object.class) {
      return m.getName().equals("equals") ? proxy == args[0] : m.invoke(this, args);
    }
    // listFc returns the recorded names, lookupFc reads the map and unbindFc removes from it; any
    // other BindingController method stores its second argument under the first, except under the
    // name component.
    if (m.getDeclaringClass() == BindingController.class) {
      if (m.getName().equals("listFc")) {
        return names.toArray(new String[0]);
      } else if (m.getName().equals("lookupFc")) {
        return references.get(args[0]);
      } else if (m.getName().equals("unbindFc")) {
        references.remove(args[0]);
      } else if (!"component".equals(args[0])) {
        references.put((String) args[0], args[1]);
      }
      return null;
    }
    // Picks the first service whose class is the method's declaring class or a subtype of it, so a
    // method shared by two services goes to the one listed earlier.
    for (Map.Entry<Class<?>, String> s : services.entrySet()) {
      if (m.getDeclaringClass().isAssignableFrom(s.getKey())) {
        try {
          // The target is asked for on every call, so the subclass decides whether it caches it.
          return m.invoke(service(s.getValue(), s.getKey()), args);
        } catch (InvocationTargetException e) {
          // Unwrapped so that the caller sees the exception that the service itself threw.
          throw e.getCause();
        }
      }
    }
    // Reached only when no service interface declares the method.
    throw new UnsupportedOperationException(m.toString());
  }
}
