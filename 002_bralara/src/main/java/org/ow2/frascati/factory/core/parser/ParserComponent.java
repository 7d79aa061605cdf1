/*
 * Parses the document at the given location with a DOM parser and returns its root element, with
 * every failure reported as an instantiation exception.
 */
package org.ow2.frascati.factory.core.parser;

import javax.xml.parsers.DocumentBuilderFactory;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.w3c.dom.Element;

/**
 * Reads the composite element of the .composite file at a location (a URL).
 */
public class ParserComponent implements Sca2Ecore {

  public Element parse(final String composite) throws InstantiationException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Namespace awareness makes getLocalName return element names rather than null, and the
      // model readers match on those names.
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(composite).getDocumentElement();
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, null, "Cannot read composite " + composite + ": " + e.getMessage());
    }
  }
}
