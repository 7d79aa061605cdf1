package org.ow2.frascati.factory.core.parser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the SCA model: child elements matched by local name, namespaces ignored.
 */
public final class Dom {

  private Dom() {
  }

  /** The child elements whose local name is the given one, or starts with it when it ends with a dot. */
  public static List<Element> children(final Element parent, final String localName) {
    List<Element> children = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      // A local name ending in a dot matches a whole family, such as "implementation." for
      // "implementation.java" and "implementation.osgi". getLocalName is null unless the document
      // was parsed namespace-aware.
      if (n instanceof Element && (localName.endsWith(".") ? n.getLocalName().startsWith(localName) : n.getLocalName().equals(localName))) {
        children.add((Element) n);
      }
    }
    return children;
  }
}
