/*
 * Evaluates a script found through the context class loader, using the engine chosen by the
 * script's file extension. The engine-scope bindings and a service lookup go to a ProxyContent,
 * which builds the component through the factory bound on runtime. Each service is obtained from
 * the engine as an implementation of its signature.
 */
package org.ow2.frascati.factory.core.instance.implementation.script;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.ow2.frascati.factory.core.BindingControllerImpl;
import org.ow2.frascati.factory.core.instance.implementation.ProxyContent;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementation;
import org.w3c.dom.Element;

/** implementation.script: the script's functions implement the services; bound references are its variables. */
public class ScaScriptImpl extends BindingControllerImpl implements ScaImplementation {

  public Component createImplementation(final ComponentType type, final Element implementation) throws InstantiationException {
    String script = implementation.getAttribute("script");
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    // The extension is the text after the last dot: scripts/calc.js gives js. A name with no dot
    // is used whole.
    final ScriptEngine engine = new ScriptEngineManager(loader).getEngineByExtension(script.substring(script.lastIndexOf('.') + 1));
    if (engine == null) {
      throw new InstantiationException("No script engine for " + script);
    }
    InputStream in = loader.getResourceAsStream(script);
    if (in == null) {
      throw new InstantiationException("No script " + script);
    }
    // The script is read as UTF-8, and the reader is closed whether evaluation succeeds or not.
    // Any failure is wrapped with the script path.
    try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      engine.eval(reader);
    } catch (Exception e) {
      throw new ChainedInstantiationException(e, null, "Cannot run script " + script);
    }
    return new ProxyContent(engine.getBindings(ScriptContext.ENGINE_SCOPE)) {
      protected Object service(final String name, final Class<?> signature) {
        // Builds an object whose methods call the script's top-level functions of the same names.
        // getInterface gives null when some method has no matching function.
        return ((Invocable) engine).getInterface(signature);
      }
    }.newComponent(client("runtime"), type);
  }
}
