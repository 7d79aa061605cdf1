/*
 * Tests the source generator reached through the runtime's "bralara" interface. It generates Java
 * source for a factory of a given component type and controller description. The test compiles
 * that source with the system Java compiler, loads the class and checks the component its factory
 * builds. bralara() starts a FrascatiRuntime and sets top and types, which type() and the @After
 * stop rely on, so each test calls it first. Primitive, composite and unknown controller
 * descriptions are covered.
 */
package org.ow2.frascati.factory.runtime.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.tools.ToolProvider;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.api.type.TypeFactory;
import org.objectweb.fractal.bf.BindingFactory;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.bf.BindingFactoryImpl;
import org.objectweb.fractal.bf.PluginNotFoundException;
import org.objectweb.fractal.bf.PluginResolver;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.FrascatiRuntime;
import org.ow2.frascati.factory.generate.runtime.RuntimeGenerate;

public class RuntimeTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private Component top;

  private TypeFactory types;

  private RuntimeGenerate bralara() throws Exception {
    top = new FrascatiRuntime().newFcInstance();
    Fractal.getLifeCycleController(top).startFc();
    types = (TypeFactory) top.getFcInterface("runtime");
    return (RuntimeGenerate) top.getFcInterface("bralara");
  }

  @After
  public void stop() throws Exception {
    Fractal.getLifeCycleController(top).stopFc();
  }

  private ComponentType type(final boolean withClient) throws Exception {
    // The server interface "binding-factory" is always present; withClient adds the client
    // interface "plugin-resolver" (client flag true).
    InterfaceType server = types.createFcItfType("binding-factory", BindingFactory.class.getName(), false, false, false);
    return types.createFcType(withClient ? new InterfaceType[] {server,
        types.createFcItfType("plugin-resolver", PluginResolver.class.getName(), true, false, false)} : new InterfaceType[] {server});
  }

  private Component compileAndInstantiate(final String source) throws Exception {
    // Takes the package from the first "package X;" and, lazily, the first "public class Y" after
    // it; for "package bralara.generated; ... public class Foo" the groups are "bralara.generated"
    // and "Foo".
    Matcher m = Pattern.compile("package (\\S+);[\\s\\S]*?public class (\\S+)").matcher(source);
    assertTrue(m.find());
    Path dir = tmp.newFolder().toPath();
    // The file is named after the public class, as javac requires.
    Path file = Files.writeString(dir.resolve(m.group(2) + ".java"), source);
    // Prefers the class path that Surefire puts in surefire.test.class.path and falls back to
    // java.class.path.
    String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
    // A zero result means the compile succeeded; null streams use the standard in, out and err,
    // and the classes land under dir in package folders.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", cp, "-d", dir.toString(), file.toString()));
    // The parent loader is the test's own, so the generated class resolves Fractal and
    // BindingFactoryImpl from the test class path.
    try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toUri().toURL()}, RuntimeTest.class.getClassLoader())) {
      // The generated class must implement Factory and have a no-argument constructor.
      return ((Factory) loader.loadClass(m.group(1) + "." + m.group(2)).getDeclaredConstructor().newInstance()).newFcInstance();
    }
  }

  @Test
  public void generatedPrimitiveFactoryGivesAWorkingComponent() throws Exception {
    String source = bralara().generate(type(true), "primitive", BindingFactoryImpl.class.getName());
    Component c = compileAndInstantiate(source);
    // This resolver always throws, so its message coming back proves that export went through the
    // bound client interface.
    PluginResolver resolver = id -> {
      throw new PluginNotFoundException("resolver reached for " + id, null);
    };
    Fractal.getBindingController(c).bindFc("plugin-resolver", resolver);
    Fractal.getLifeCycleController(c).startFc();
    try {
      ((BindingFactory) c.getFcInterface("binding-factory")).export(c, "binding-factory", Map.of("plugin.id", "none"));
      // Reached only if export returns normally.
      throw new AssertionError("export went through");
    } catch (BindingFactoryException e) {
      assertEquals("resolver reached for none", e.getMessage());
    }
  }

  @Test
  public void generatedCompositeFactoryGivesAComposite() throws Exception {
    // A composite needs no content class, so null is passed.
    String source = bralara().generate(type(false), "composite", null);
    assertTrue(source.startsWith("package bralara.generated;"));
    Component c = compileAndInstantiate(source);
    // The new composite has no sub-components but still exposes "binding-factory" internally as a
    // BindingFactory.
    assertEquals(0, Fractal.getContentController(c).getFcSubComponents().length);
    assertTrue(Fractal.getContentController(c).getFcInternalInterface("binding-factory") instanceof BindingFactory);
  }

  @Test(expected = InstantiationException.class)
  public void unknownControllerDescriptionIsRefused() throws Exception {
    // "foo" is not a known controller description, so generate throws InstantiationException.
    bralara().generate(type(false), "foo", null);
  }
}
