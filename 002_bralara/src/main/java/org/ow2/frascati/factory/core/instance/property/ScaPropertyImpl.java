/*
 * Finds a public one-argument setter on the component's /content object and calls it with the
 * property element's text, converted by convert.
 */
package org.ow2.frascati.factory.core.instance.property;

import java.lang.reflect.Method;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.w3c.dom.Element;

/**
 * Sets a property through the content's setter of the same name, the text converted to the
 * setter's parameter type.
 */
public class ScaPropertyImpl implements ScaProperty {

  public void setProperty(final Component component, final Element property) throws InstantiationException {
    String name = property.getAttribute("name");
    // Only the first letter is upper-cased: a property named count gives setCount.
    String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    try {
      Object content = component.getFcInterface("/content");
      for (Method m : content.getClass().getMethods()) {
        // getMethods lists public methods, inherited ones included; the first one-parameter match
        // wins, so among overloads the choice follows the order getMethods returns, which is not
        // specified.
        if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
          m.invoke(content, convert(property.getTextContent(), m.getParameterTypes()[0]));
          return;
        }
      }
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, component, "Cannot set property " + name + ": " + e.getMessage());
    }
    // Reached only when no method matched; errors raised inside the loop are wrapped above
    // instead.
    throw new InstantiationException("No setter for property " + name);
  }

  private static Object convert(final String text, final Class<?> type) throws Exception {
    if (type == String.class || type == Object.class) {
      return text;
    }
    if (type == char.class || type == Character.class) {
      // A char takes the first character of the text, which is not trimmed here.
      return text.charAt(0);
    }
    // Primitives map to their wrapper, int to Integer, so valueOf can be found: text " 42 " for an
    // int setter becomes Integer.valueOf("42"), which invoke unboxes.
    Class<?> c = type.isPrimitive() ? java.lang.invoke.MethodType.methodType(type).wrap().returnType() : type;
    return c.getMethod("valueOf", String.class).invoke(null, text.trim());
  }
}
