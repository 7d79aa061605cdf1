/*
 * Builds the membrane of a composite component as a Julia initialization context. It creates six
 * controller objects and wraps the ComponentImpl as the "component" interface. It then exposes
 * five control interfaces, each backed by the first controller, or else the content, that
 * implements that interface's Java type. The factory subclasses call newFcInitializationContext
 * first, then add content, type and functional interfaces to the same context before calling
 * initFcController.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.ContentControllerFcItf;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.MembraneInitializer;

/**
 * The membrane of composite components: a primitive's controllers with a content controller
 * and a composite binding controller.
 */
public class composite extends MembraneInitializer
{
 @SuppressWarnings("unchecked")
 public InitializationContext newFcInitializationContext (final Object content) throws InstantiationException
 {
  InitializationContext ic = initFcInitializationContext();
  // Kept in a local because the same object is both the owner and the implementation of the
  // "component" interface built below.
  ComponentImpl controller = new ComponentImpl();
  ic.controllers.add(controller);
  // List order matters: controller() returns the first match, so if two controllers implemented
  // one control interface, the one added earlier would serve it.
  ic.controllers.add(new CompositeBindingControllerImpl());
  ic.controllers.add(new ContentControllerImpl());
  ic.controllers.add(new SuperControllerImpl());
  ic.controllers.add(new LifeCycleControllerImpl());
  ic.controllers.add(new NameControllerImpl());
  // Built before the other interfaces because each of them takes this component interface as its
  // owner.
  Component component = new ComponentFcItf(controller, "component", type("component", Component.class), false, controller);
  ic.interfaces.put("component", component);
  ic.interfaces.put("binding-controller", new BindingControllerFcItf(component, "binding-controller", type("binding-controller", BindingController.class), false, controller(ic, content, BindingController.class)));
  ic.interfaces.put("content-controller", new ContentControllerFcItf(component, "content-controller", type("content-controller", ContentController.class), false, controller(ic, content, ContentController.class)));
  ic.interfaces.put("super-controller", new SuperControllerNotifierFcItf(component, "super-controller", type("super-controller", SuperControllerNotifier.class), false, controller(ic, content, SuperControllerNotifier.class)));
  ic.interfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(component, "lifecycle-controller", type("lifecycle-controller", LifeCycleCoordinator.class), false, controller(ic, content, LifeCycleCoordinator.class)));
  ic.interfaces.put("name-controller", new NameControllerFcItf(component, "name-controller", type("name-controller", NameController.class), false, controller(ic, content, NameController.class)));
  return ic;
 }

 /**
  * Scans the controllers in insertion order and returns the first instance of itf. Only when none
  * matches is the content tried, so a content class can serve a control interface itself. A null
  * content never matches, because isInstance(null) is false, and the lookup then ends in
  * InstantiationException.
  */
 private static Object controller (final InitializationContext ic, final Object content, final Class<?> itf) throws InstantiationException
 {
  for (Object controller : ic.controllers) {
   if (itf.isInstance(controller)) { return controller; }
  }
  if (itf.isInstance(content)) { return content; }
  throw new InstantiationException("No such controller implementing " + itf.getName());
 }

 /**
  * The three false flags mean, in Julia's BasicInterfaceType, an external server interface that is
  * mandatory and single, which is the form every control interface here takes.
  */
 private static BasicInterfaceType type (final String name, final Class<?> signature)
 {
  return new BasicInterfaceType(name, signature.getName(), false, false, false);
 }
}
