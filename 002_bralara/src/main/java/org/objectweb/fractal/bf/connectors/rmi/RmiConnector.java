/*
 * Exports a component's server interface over JDK RMI as one generic Invoker that calls methods by
 * name and parameter types through reflection. The Invoker is bound under the "serviceName" hint
 * in the registry at "hostAddress" and "port". A local registry is created on that port when none
 * answers. bind looks up that Invoker and wraps it in a dynamic proxy of the client interface. The
 * endpoint array records what unexport must undo.
 */
package org.objectweb.fractal.bf.connectors.rmi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.bf.BindingFactoryPlugin;
import org.objectweb.fractal.bf.connectors.Connectors;

/**
 * JDK RMI: a server interface is exported as a generic Invoker named serviceName in the registry at hostAddress/port.
 */
public class RmiConnector implements BindingFactoryPlugin<Object[], Object> {

  /** Calls a method of the exported interface. */
  public interface Invoker extends Remote {
    /**
     * The name and parameter types together pick the overload, and the target's own exception is
     * rethrown as is.
     */
    Object invoke(String method, Class<?>[] types, Object[] args) throws Exception;
  }

  public Object[] export(final Component server, final String serverItf, final Map<String, Object> hints) throws BindingFactoryException {
    Invoker invoker = null;
    try {
      Object target = server.getFcInterface(serverItf);
      Class<?> itf = Connectors.signature(server, serverItf);
      // Captures the target and its interface; each remote call looks the method up again on the
      // interface, so only its declared public methods can be reached.
      invoker = (method, types, args) -> {
        try {
          return itf.getMethod(method, types).invoke(target, args);
        } catch (InvocationTargetException e) {
          // Unwraps the reflective wrapper so the remote caller sees the exception thrown by the
          // method itself.
          throw (Exception) e.getCause();
        }
      };
      // Port 0 lets RMI pick an anonymous port for the invoker.
      UnicastRemoteObject.exportObject(invoker, 0);
      // getRegistry only builds a stub and contacts nothing, so list() is the probe. On a
      // RemoteException a registry is created locally on the same port and remembered in created.
      Registry registry = LocateRegistry.getRegistry((String) hints.get("hostAddress"), port(hints)), created = null;
      try {
        registry.list();
      } catch (RemoteException e) {
        registry = created = LocateRegistry.createRegistry(port(hints));
      }
      // rebind replaces any object already bound under that name.
      registry.rebind((String) hints.get("serviceName"), invoker);
      // The layout is registry, name, invoker, then the created registry or null; unexport reads
      // the fields by these positions.
      return new Object[] {registry, hints.get("serviceName"), invoker, created};
    } catch (Exception e) {
      // Undoes the invoker export so a failed export leaves nothing listening;
      // NoSuchObjectException means it was never exported.
      if (invoker != null) {
        try {
          UnicastRemoteObject.unexportObject(invoker, true);
        } catch (NoSuchObjectException notExported) {
          // exportObject failed
        }
      }
      throw new BindingFactoryException("Cannot export " + serverItf + " over RMI", e);
    }
  }

  public void unexport(final Object[] endpoint) throws BindingFactoryException {
    try {
      Registry registry = (Registry) endpoint[0];
      // Unbinds the name first, then unexports the invoker. The registry is unexported only when
      // this export created it and no names remain in it.
      registry.unbind((String) endpoint[1]);
      UnicastRemoteObject.unexportObject((Remote) endpoint[2], true);
      if (endpoint[3] != null && registry.list().length == 0) {
        UnicastRemoteObject.unexportObject(registry, true);
      }
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot unexport " + endpoint[1], e);
    }
  }

  public Object bind(final Component client, final String clientItf, final Map<String, Object> hints) throws BindingFactoryException {
    try {
      Class<?> itf = Connectors.signature(client, clientItf);
      Invoker invoker = (Invoker) LocateRegistry.getRegistry((String) hints.get("hostAddress"), port(hints)).lookup((String) hints.get("serviceName"));
      // Methods declared by Object, such as toString or equals, are answered by the local invoker
      // stub; all others are sent by name and parameter types.
      return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[] {itf}, (proxy, m, args) -> m.getDeclaringClass() == Object.class
          ? m.invoke(invoker, args) : invoker.invoke(m.getName(), m.getParameterTypes(), args));
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot bind " + clientItf + " over RMI", e);
    }
  }

  private static int port(final Map<String, Object> hints) {
    // String.valueOf accepts an Integer or a String hint, so 1099 and "1099" both give 1099; a
    // missing hint becomes "null" and throws NumberFormatException.
    return Integer.parseInt(String.valueOf(hints.get("port")));
  }
}
