/*
 * Builds the initialization context for a primitive membrane, starting from the context returned
 * by the inherited initFcInitializationContext. It creates five controller objects and wraps the
 * component controller in a Component interface object. For each of four controller interfaces it
 * then picks an implementing object and registers a wrapper under that interface's name. The
 * lookup tries the controllers list in order, then the content object, and throws
 * InstantiationException if neither matches.
 */
package bralara.generated;

public class primitive extends org.objectweb.fractal.juliac.runtime.MembraneInitializer
{
 public org.objectweb.fractal.julia.InitializationContext newFcInitializationContext (final java.lang.Object content) throws org.objectweb.fractal.api.factory.InstantiationException
 {
  org.objectweb.fractal.julia.InitializationContext initializationContext;
  org.objectweb.fractal.api.Component component;
  java.lang.Object controller;
  org.objectweb.fractal.api.Interface itf;

  // Initialization context
  initializationContext = this.initFcInitializationContext();

  // Controller instances
  // Controller instance (component)
  controller = new ComponentImpl();
  // List order matters: each lookup below takes the first controller in the list that implements
  // the wanted interface.
  initializationContext.controllers.add(controller);
  // The raw ComponentImpl serves as owner and delegate for the Component interface object built
  // below.
  component = (org.objectweb.fractal.api.Component) controller;

  // Controller instance (binding-controller)
  controller = new ContainerBindingControllerImpl();
  initializationContext.controllers.add(controller);

  // Controller instance (super-controller)
  controller = new SuperControllerImpl();
  initializationContext.controllers.add(controller);

  // Controller instance (lifecycle-controller)
  controller = new LifeCycleControllerImpl();
  initializationContext.controllers.add(controller);

  // Controller instance (name-controller)
  controller = new NameControllerImpl();
  initializationContext.controllers.add(controller);

  // Component (component)
  itf = new org.objectweb.fractal.api.ComponentFcItf(component,"component",new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,component);
  // From here on component is the interface object, not the ComponentImpl, so every later wrapper
  // is owned by it, and anyone reading "component" from the context gets this same object.
  component = (org.objectweb.fractal.api.Component) itf;
  initializationContext.interfaces.put("component",itf);

  // BindingController (binding-controller)
  for (int i = 0; i < initializationContext.controllers.size(); ++i) {
   controller = initializationContext.controllers.get(i);
   if (controller instanceof org.objectweb.fractal.api.control.BindingController) { break; }
   // controller is reset after each miss, so it is null when the loop ends without a break. The
   // list always holds the five controllers added above, so the loop runs at least once and the
   // previous value of controller never survives into the check below.
   controller = null;
  }
  // Content is consulted only when no controller matched. For example, with null content the
  // instanceof test is false, controller stays null and the next check throws.
  if (controller == null && content instanceof org.objectweb.fractal.api.control.BindingController) { controller = content; }
  if (controller == null) {
   throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
  }
  // The wrapper delegates to whichever object was found, a controller or the content.
  itf = new org.objectweb.fractal.api.control.BindingControllerFcItf(component,"binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,controller);
  initializationContext.interfaces.put("binding-controller",itf);

  // SuperControllerNotifier (super-controller)
  for (int i = 0; i < initializationContext.controllers.size(); ++i) {
   controller = initializationContext.controllers.get(i);
   if (controller instanceof org.objectweb.fractal.julia.control.content.SuperControllerNotifier) { break; }
   controller = null;
  }
  // Same fallback to content as for the binding controller.
  if (controller == null && content instanceof org.objectweb.fractal.julia.control.content.SuperControllerNotifier) { controller = content; }
  if (controller == null) {
   throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
  }
  itf = new org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(component,"super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,controller);
  initializationContext.interfaces.put("super-controller",itf);

  // LifeCycleCoordinator (lifecycle-controller)
  for (int i = 0; i < initializationContext.controllers.size(); ++i) {
   controller = initializationContext.controllers.get(i);
   if (controller instanceof org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator) { break; }
   controller = null;
  }
  if (controller == null && content instanceof org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator) { controller = content; }
  if (controller == null) {
   throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
  }
  // Found by the same scan, so with two matching controllers the one added earlier is used.
  itf = new org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(component,"lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),false,controller);
  initializationContext.interfaces.put("lifecycle-controller",itf);

  // NameController (name-controller)
  for (int i = 0; i < initializationContext.controllers.size(); ++i) {
   controller = initializationContext.controllers.get(i);
   if (controller instanceof org.objectweb.fractal.api.control.NameController) { break; }
   controller = null;
  }
  if (controller == null && content instanceof org.objectweb.fractal.api.control.NameController) { controller = content; }
  if (controller == null) {
   throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
  }
  // If any of the four lookups fails, the exception aborts the method before the remaining
  // interfaces are registered and before the context is returned.
  itf = new org.objectweb.fractal.api.control.NameControllerFcItf(component,"name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,controller);
  initializationContext.interfaces.put("name-controller",itf);

  // Initialization context
  return initializationContext;
 }
}
