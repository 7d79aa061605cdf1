/*
 * Wraps a service's server interface so that calls pass through the interceptor of each intent
 * named in the service element's requires attribute. applyIntents reads the names, fetches each
 * interceptor from the cache client and calls intercept once per name. Each call wraps whatever
 * the previous one left, so the last name listed ends up outermost and runs first.
 */
package org.ow2.frascati.factory.core.instance.intent;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

/**
 * Runs the interceptors of the intents a service requires around each call the service receives.
 */
public class ServiceIntent extends BindingControllerImpl implements ScaIntent {

  public void applyIntents(final Component component, final Element element) throws InstantiationException {
    for (String name : requires(element)) {
      intercept(component, element.getAttribute("name"), ((Cache) client("cache")).getIntent(name));
    }
  }

  /** The intent names of the requires attribute. */
  static String[] requires(final Element element) {
    // Trimming before splitting on whitespace runs keeps edge spaces from making extra names:
    // requires=" a   b " gives [a, b].
    return element.getAttribute("requires").trim().split("\\s+");
  }

  /** Puts the interceptor behind a server interface, under Julia's lifecycle interceptor if any (shortcut bindings skip the interface). */
  static void intercept(final Component component, final String itfName, final MethodInterceptor interceptor) throws InstantiationException {
    try {
      ComponentInterface itf = (ComponentInterface) component.getFcInterface(itfName);
      String signature = ((InterfaceType) itf.getFcItfType()).getFcItfSignature();
      Object impl = itf.getFcItfImpl();
      // Checking for Interceptor keeps an existing interceptor in the call path: only its delegate
      // is swapped, so its own work still runs before the intent.
      if (impl instanceof Interceptor) {
        ((Interceptor) impl).setFcItfDelegate(proxy(((Interceptor) impl).getFcItfDelegate(), signature, interceptor));
      } else {
        itf.setFcItfImpl(proxy(impl, signature, interceptor));
      }
    } catch (Exception e) {
      // Every failure, including an unknown interface name or an interface that is not a
      // ComponentInterface, comes back as an instantiation exception naming the service.
      throw new ChainedInstantiationException(e, component, "Cannot intercept service " + itfName + ": " + e.getMessage());
    }
  }

  /** An object of the signature whose calls go through the interceptor to the target. */
  static Object proxy(final Object target, final String signature, final MethodInterceptor interceptor) throws ClassNotFoundException {
    // The signature is resolved with the target's class loader without initializing the class, and
    // the proxy is defined in that interface's own loader.
    Class<?> itf = Class.forName(signature, false, target.getClass().getClassLoader());
    return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[] {itf}, (p, method, args) -> {
      // Methods declared by Object, such as toString, equals and hashCode, go straight to the
      // target and skip the interceptor.
      if (method.getDeclaringClass() == Object.class) {
        return call(method, target, args);
      }
      return interceptor.invoke(new MethodInvocation() {
        public Method getMethod() { return method; }
        // A proxy receives null for a method without arguments; the invocation hands out an empty
        // array instead.
        public Object[] getArguments() { return args == null ? new Object[0] : args; }
        public Object proceed() throws Throwable { return call(method, target, args); }
        public Object getThis() { return target; }
        public AccessibleObject getStaticPart() { return method; }
      });
    });
  }

  private static Object call(final Method method, final Object target, final Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Unwrapping the reflective wrapper lets the interceptor and the caller see the target's own
      // exception.
      throw e.getCause();
    }
  }
}
