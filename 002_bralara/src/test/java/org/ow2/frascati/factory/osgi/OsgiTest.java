/*
 * Tests the OSGi implementation type. bundle writes a jar holding a single activator class, with a
 * manifest naming it. load puts that jar in a composite, as a bundle component that offers Hello
 * and references the Text service of a plain Java upper component. Activator publishes a Hello
 * service that looks up Text in the OSGi registry, so a working greeting shows that the
 * component's reference was registered as an OSGi service. Other tests check that stopping
 * withdraws registrations and that binding on a started component is refused. They also check that
 * a nonexistent jar, a failing activator or an absent service makes the load fail.
 */
package org.ow2.frascati.factory.osgi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.util.Fractal;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.ow2.frascati.factory.Frascati;
import org.ow2.frascati.factory.LoadTest;
import org.ow2.frascati.factory.core.dispatcher.Manager;

public class OsgiTest {

  public interface Hello { String hello(String who); }

  public interface Text { String upper(String s); }

  public static class Upper implements Text {
    public String upper(final String s) { return s.toUpperCase(); }
  }

  /** The bundle's activator: its Hello service uses the Text service that the component registers. */
  public static class Activator implements BundleActivator {
    /**
     * Static, so the test can read the registry through it after start returns.
     */
    static BundleContext context;
    public void start(final BundleContext bc) {
      context = bc;
      // Text is looked up on each call, not at start, so it only has to be registered before the
      // first hello.
      bc.registerService(Hello.class.getName(), (Hello) who -> "Hello " + ((Text) bc.getService(bc.getServiceReference(Text.class.getName()))).upper(who), null);
    }
    public void stop(final BundleContext bc) { }
  }

  /** An activator that registers nothing. */
  public static class Empty implements BundleActivator {
    public void start(final BundleContext bc) { }
    public void stop(final BundleContext bc) { }
  }

  /** An activator that fails. */
  public static class Failing implements BundleActivator {
    static Bundle bundle;
    /**
     * The bundle is recorded before the exception so that the test can check its state after the
     * failed load.
     */
    public void start(final BundleContext bc) { bundle = bc.getBundle(); throw new IllegalStateException("fails"); }
    public void stop(final BundleContext bc) { }
  }

  static String bundle(final Class<?> activator) throws Exception {
    Manifest m = new Manifest();
    Attributes a = m.getMainAttributes();
    a.put(Attributes.Name.MANIFEST_VERSION, "1.0");
    a.putValue("Bundle-ManifestVersion", "2");
    a.putValue("Bundle-SymbolicName", "test." + activator.getSimpleName());
    a.putValue("Bundle-Activator", activator.getName());
    File jar = File.createTempFile("bundle", ".jar");
    jar.deleteOnExit();
    // Class.getName keeps the $ of nested classes, so OsgiTest$Failing maps to the entry
    // org/ow2/frascati/factory/osgi/OsgiTest$Failing.class.
    String entry = activator.getName().replace('.', '/') + ".class";
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), m);
        InputStream in = activator.getClassLoader().getResourceAsStream(entry)) {
      out.putNextEntry(new JarEntry(entry));
      in.transferTo(out);
    }
    return jar.getPath();
  }

  static Component load(final String bundle) throws Exception {
    // The attribute value is left open so that the appended $Hello'/> and $Text'/> complete it
    // with the nested interface names.
    String itf = "<interface.java interface='" + OsgiTest.class.getName();
    Component frascati = new Frascati().newFcInstance();
    Fractal.getLifeCycleController(frascati).startFc();
    // A new Frascati instance is created for each load and is not stopped here.
    return LoadTest.load((Manager) frascati.getFcInterface("load"), "<service name='hello' promote='bundle/hello'/>"
        + "<component name='bundle'><implementation.osgi bundle='" + bundle + "'/><service name='hello'>" + itf + "$Hello'/></service>"
        + "<reference name='text' target='upper/text'>" + itf + "$Text'/></reference></component>"
        + "<component name='upper'><implementation.java class='" + Upper.class.getName() + "'/>"
        + "<service name='text'>" + itf + "$Text'/></service></component>");
  }

  @Test
  public void bundleServesThroughItsReference() throws Exception {
    Component c = load(bundle(Activator.class));
    // hello(osgi) runs Activator's lambda, which calls Upper through the Text reference, giving
    // Hello OSGI.
    assertEquals("Hello OSGI", ((Hello) c.getFcInterface("hello")).hello("osgi"));
    assertNotNull(Activator.context.getServiceReference(Text.class.getName()));
    Fractal.getLifeCycleController(c).stopFc();
    // After stop the Text registration is gone, and no bundle uses the Hello service any more.
    assertNull(Activator.context.getServiceReference(Text.class.getName()));
    assertNull(Activator.context.getServiceReference(Hello.class.getName()).getUsingBundles());
    // Index 0 is taken to be the bundle component, declared first in the composite.
    Component bundle = Fractal.getContentController(c).getFcSubComponents()[0];
    BindingController bc = Fractal.getBindingController(bundle);
    Object text = bc.lookupFc("text");
    bc.unbindFc("text");
    // With text unbound, the component is started again to check that binding while started is
    // refused.
    Fractal.getLifeCycleController(bundle).startFc();
    try {
      bc.bindFc("text", text);
      fail();
    } catch (IllegalLifeCycleException e) {
      // The refused bind must leave the reference empty.
      assertNull(bc.lookupFc("text"));
    } finally {
      // Stopping returns the component to the stopped state the test found it in.
      Fractal.getLifeCycleController(bundle).stopFc();
    }
  }

  @Test(expected = InstantiationException.class)
  public void missingBundle() throws Exception {
    load("/no/such/bundle.jar");
  }

  @Test
  public void failingBundleIsUninstalled() throws Exception {
    try {
      load(bundle(Failing.class));
      fail();
    } catch (InstantiationException e) {
      // A failed start must leave the bundle uninstalled, not merely installed.
      assertEquals(Bundle.UNINSTALLED, Failing.bundle.getState());
    }
  }

  @Test(expected = InstantiationException.class)
  public void bundleWithoutService() throws Exception {
    // Empty registers no Hello service, so the component's service cannot be provided and the load
    // fails.
    load(bundle(Empty.class));
  }
}
