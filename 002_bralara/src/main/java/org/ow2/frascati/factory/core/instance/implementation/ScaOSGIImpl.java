/*
 * Installs and starts the bundle file named by the bundle attribute in a Felix framework shared by
 * the process, then builds its component with the osgiPrimitive membrane. Each interface of the
 * type becomes a dynamic proxy whose Itf handler forwards calls to a target set later. On any
 * failure the bundle is uninstalled, and an InstantiationException names the path.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import bralara.generated.osgiPrimitive;
import org.apache.felix.framework.Felix;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.w3c.dom.Element;

/** implementation.osgi: the bundle runs in the process's Felix framework; the component has the osgiPrimitive membrane. */
public class ScaOSGIImpl extends BindingControllerImpl implements ScaImplementation {

  /**
   * Created lazily by felix() under the class lock and shared by every instance.
   */
  private static Felix felix;

  private static synchronized Felix felix() throws Exception {
    if (felix == null) {
      Map<String, String> config = new HashMap<String, String>();
      // The bundle cache lives in a new temporary directory.
      config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
      // Every package is delegated to the framework's class loader, so bundles share the types
      // already loaded in this process.
      config.put(Constants.FRAMEWORK_BOOTDELEGATION, "*");
      config.put(Constants.FRAMEWORK_BUNDLE_PARENT, Constants.FRAMEWORK_BUNDLE_PARENT_FRAMEWORK);
      Felix f = new Felix(config);
      f.start();
      // Assigned only after start succeeds, so a failed start leaves the field null and the next
      // call tries again.
      felix = f;
    }
    return felix;
  }

  public Component createImplementation(final ComponentType type, final Element implementation) throws InstantiationException {
    String path = implementation.getAttribute("bundle");
    Bundle bundle = null;
    try {
      bundle = felix().getBundleContext().installBundle(new File(path).toURI().toString());
      bundle.start();
      osgiPrimitive membrane = new osgiPrimitive();
      InitializationContext ic = membrane.newFcInitializationContext(bundle);
      Component owner = (Component) ic.interfaces.get("component");
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      for (InterfaceType t : type.getFcInterfaceTypes()) {
        // The signature class is loaded without initializing it. The proxy implements both
        // ComponentInterface and the signature, so it serves as interface object and as service
        // object at once.
        Class<?> sig = Class.forName(t.getFcItfSignature(), false, loader);
        Itf itf = new Itf(owner, t);
        itf.proxy = Proxy.newProxyInstance(loader, new Class<?>[] {ComponentInterface.class, sig}, itf);
        ic.interfaces.put(t.getFcItfName(), itf.proxy);
      }
      ic.type = type;
      ic.content = bundle;
      membrane.initFcController(ic);
      return owner;
    } catch (Exception e) {
      // Still null when starting the framework or installing the bundle failed.
      if (bundle != null) {
        try {
          bundle.uninstall();
        } catch (BundleException notUninstalled) {
          // the bundle stays installed
        }
      }
      throw new ChainedInstantiationException(e, null, "Cannot create the OSGi component of bundle " + path);
    }
  }

  /**
   * Handler of an interface object: calls of its signature go to its target. A server interface object is its
   * own implementation, so that bindings made before the start (Julia shortcuts) reach the target set at start.
   */
  static class Itf extends BasicComponentInterface implements InvocationHandler {

    /**
     * Where forwarded calls go; set through setFcItfImpl.
     */
    private Object target;

    private Object proxy;

    Itf(final Component owner, final InterfaceType type) {
      super(owner, type.getFcItfName(), type, false, null);
    }

    public Object getFcItfImpl() {
      return ((InterfaceType) type).isFcClientItf() ? target : proxy;
    }

    public void setFcItfImpl(final Object impl) {
      target = impl;
    }

    public Object invoke(final Object proxy, final Method m, final Object[] args) throws Throwable {
      try {
        // Methods of ComponentInterface, Object and the handler's other supertypes run on the
        // handler, and all others run on target. An InvocationTargetException is unwrapped so that
        // callers see the original exception.
        return m.invoke(m.getDeclaringClass().isInstance(this) ? this : target, args);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }
  }
}
