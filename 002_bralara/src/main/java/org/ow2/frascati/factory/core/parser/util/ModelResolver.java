/*
 * Locates a composite, then passes its location string to the Sca2Ecore obtained as resolve and
 * returns that call's element.
 */
package org.ow2.frascati.factory.core.parser.util;

import java.io.File;
import java.net.URL;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.parser.Sca2Ecore;
import org.w3c.dom.Element;

/**
 * Turns a composite name (file path, URL or class-path resource, ".composite" optional)
 * into its location and hands on to the parser.
 */
public class ModelResolver extends BindingControllerImpl implements Sca2Ecore {

  public Element parse(final String composite) throws InstantiationException {
    Sca2Ecore resolve = client("resolve");
    // Tries the name as given, then with .composite appended, and for each form a regular file
    // wins over a class-path resource. For outer the order is file outer, resource outer, file
    // outer.composite, resource outer.composite.
    for (String name : new String[] {composite, composite + ".composite"}) {
      if (new File(name).isFile()) {
        return resolve.parse(new File(name).toURI().toString());
      }
      URL url = Thread.currentThread().getContextClassLoader().getResource(name);
      if (url != null) {
        return resolve.parse(url.toString());
      }
    }
    if (composite.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*")) {
      return resolve.parse(composite);
    }
    // The message carries the name as requested, without the .composite suffix.
    throw new InstantiationException("Cannot find composite " + composite);
  }
}
