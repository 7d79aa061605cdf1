/*
 * Abstract base for binding controllers that keeps a content's client bindings in an
 * insertion-ordered map. Bind and unbind change the map directly, and subclasses read their bound
 * targets through client().
 */
package org.ow2.frascati.factory.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.control.BindingController;

/**
 * The client bindings of a component's content, kept by client interface name
 * (collection interfaces as name-suffix).
 */
public abstract class BindingControllerImpl implements BindingController {

  /**
   * A LinkedHashMap makes listFc report names in the order they were first bound.
   */
  protected final Map<String, Object> bindings = new LinkedHashMap<String, Object>();

  public String[] listFc() {
    List<String> names = new ArrayList<String>(bindings.keySet());
    // A "component" entry is hidden from listFc but can still be read with lookupFc.
    names.remove("component");
    return names.toArray(new String[0]);
  }

  public Object lookupFc(final String clientItfName) {
    return bindings.get(clientItfName);
  }

  public void bindFc(final String clientItfName, final Object serverItf) {
    bindings.put(clientItfName, serverItf);
  }

  public void unbindFc(final String clientItfName) {
    bindings.remove(clientItfName);
  }

  @SuppressWarnings("unchecked")
  protected <T> T client(final String clientItfName) {
    return (T) bindings.get(clientItfName);
  }
}
