/*
 * Stores the component's type and its name-to-interface map, both taken from the initialization
 * context, and answers queries on them. Listing leaves out entries whose key starts with "/". A
 * lookup that misses checks each "/collection/<prefix>" model in turn. The first model whose
 * prefix begins the requested name is cloned, renamed and stored under that name. Both query
 * methods lock this object because a lookup can add an entry to the shared map.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * The Component controller: the component's type and its external interfaces by name.
 */
public class ComponentImpl implements Component, Controller {

  private Type fcType;

  private Map<Object, Object> fcInterfaces;

  @SuppressWarnings("unchecked")
  public void initFcController(final InitializationContext ic) {
    fcType = ic.type;
    fcInterfaces = ic.interfaces;
  }

  public Type getFcType() {
    return fcType;
  }

  public synchronized Object[] getFcInterfaces() {
    List<Object> itfs = new ArrayList<Object>();
    for (Map.Entry<Object, Object> e : fcInterfaces.entrySet()) {
      // Keys starting with "/", such as the "/collection/" models, are never returned as
      // interfaces of the component.
      if (!((String) e.getKey()).startsWith("/")) {
        itfs.add(e.getValue());
      }
    }
    return itfs.toArray();
  }

  /** Collection interfaces are created on demand, as copies of their "/collection/" model. */
  public synchronized Object getFcInterface(final String name) throws NoSuchInterfaceException {
    // A name starting with "/" skips the direct lookup, so a hidden model cannot be fetched by its
    // own key.
    Object itf = name.startsWith("/") ? null : fcInterfaces.get(name);
    if (itf == null) {
      // Iterates over a copy of the entries because a match puts a new entry into fcInterfaces.
      for (Map.Entry<Object, Object> e : new ArrayList<Map.Entry<Object, Object>>(fcInterfaces.entrySet())) {
        String key = (String) e.getKey();
        // substring(12) strips the 12-character "/collection/" prefix; for example, key
        // "/collection/log" matches the names "log", "log1" and "logger".
        if (key.startsWith("/collection/") && name.startsWith(key.substring(12))) {
          ComponentInterface copy = (ComponentInterface) ((ComponentInterface) e.getValue()).clone();
          copy.setFcItfName(name);
          // Storing the copy makes a second lookup of the same name return the same interface
          // object.
          fcInterfaces.put(name, itf = copy);
          break;
        }
      }
    }
    if (itf == null) {
      throw new ChainedNoSuchInterfaceException(null, this, name);
    }
    return itf;
  }
}
