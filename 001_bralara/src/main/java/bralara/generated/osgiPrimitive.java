/*
 * Builds the initialization context for a primitive component's membrane. It registers five
 * controller objects in a fixed order, then publishes a component interface and four controller
 * interfaces under fixed names. Each controller interface is backed by the first registered
 * controller that implements its Java type, or else by the content object; if neither fits,
 * instantiation fails. The binding controller later reads the "component", "super-controller" and
 * "lifecycle-controller" entries from this context.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.juliac.runtime.MembraneInitializer;

public class osgiPrimitive
  extends MembraneInitializer
{

  public InitializationContext newFcInitializationContext (final Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // Reused by all four searches; each search sets it to the match or leaves it null.
    Object controller = null;
    
    // local initialization context -----
    InitializationContext ctx = super.initFcInitializationContext();
    
	ComponentImpl component;
    // The list order decides which object backs each interface, since each search stops at the
    // first instanceof match.
    ctx.controllers.add(component = new ComponentImpl());
    // Starts as the raw ComponentImpl, so the component interface itself is owned by that object.
    Component componentRef = component;
    
    ctx.controllers.add(new OSGiPrimitiveBindingControllerImpl());

	ctx.controllers.add(new SuperControllerImpl());

	ctx.controllers.add(new OSGiLifeCycleControllerImpl());

	ctx.controllers.add(new NameControllerImpl());
	
	// component interface
	ComponentFcItf componentFc = new ComponentFcItf(componentRef,
		"component", new org.objectweb.fractal.julia.type.BasicInterfaceType(
		"component", "org.objectweb.fractal.api.Component", false, false, false),
		false, component);
	// From here on, every controller interface is owned by the component interface object, not by
	// the raw implementation.
	componentRef = componentFc;
	// OSGiPrimitiveBindingControllerImpl.initComponent fetches and casts this entry by the name
	// "component".
	ctx.interfaces.put("component", componentFc);
	
	// binding-controller interface
	for (int i = 0; i < ctx.controllers.size(); ++i) {
		controller = ctx.controllers.get(i);
		if (controller instanceof BindingController) {
			break;
		}
		// Resetting on each miss makes a null after the loop mean that no registered controller
		// matched.
		controller = null;
	}
	if (controller == null) {
	  // The content object is the fallback; if it also lacks the type, instantiation fails with
	  // the checked exception.
	  if (content instanceof BindingController) {
	    controller = content;
	  } else {    
	    throw new org.objectweb.fractal.api.factory.InstantiationException(
	        "No such controller implementing org.objectweb.fractal.api.control.BindingController");
	  }
	} 
	BindingControllerFcItf bindingFc = new BindingControllerFcItf(componentRef,
		"binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType(
		"binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
		false, controller);
	ctx.interfaces.put("binding-controller", bindingFc);
	
	// super-controller interface
	for (int i = 0; i < ctx.controllers.size(); ++i) {
		controller = ctx.controllers.get(i);
		// SuperControllerImpl implements SuperControllerNotifier, so it is found here unless an
		// earlier controller also does.
		if (controller instanceof SuperControllerNotifier) {
			break;
		}
		controller = null;
	}
	if (controller == null) {
	  if (content instanceof SuperControllerNotifier) {
	    controller = content;
	  } else {    
	    throw new org.objectweb.fractal.api.factory.InstantiationException(
	        "No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
	  }
	}
	SuperControllerNotifierFcItf superFc = new SuperControllerNotifierFcItf(componentRef,
		"super-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType(
		"super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
		false, controller);
	// The binding controller's initSuperController requires this entry and casts it to
	// SuperController to check local bindings.
	ctx.interfaces.put("super-controller", superFc);
	
	// lifecycle interface
	for (int i = 0; i < ctx.controllers.size(); ++i) {
		controller = ctx.controllers.get(i);
		if (controller instanceof LifeCycleCoordinator) {
			break;
		}
		controller = null;
	}
	if (controller == null) {
	  if (content instanceof LifeCycleCoordinator) {
	    controller = content;
	  } else {    
	    throw new org.objectweb.fractal.api.factory.InstantiationException(
	        "No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
	  }
	}
	LifeCycleCoordinatorFcItf lifeCycleFc = new LifeCycleCoordinatorFcItf(componentRef,
		"lifecycle-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType(
		"lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
		false, controller);
	// The binding controller reads this entry as optional; when present, bindFc and unbindFc
	// refuse to run unless its state is "STOPPED".
	ctx.interfaces.put("lifecycle-controller", lifeCycleFc);
	
	// name-controller interface
	for (int i = 0; i < ctx.controllers.size(); ++i) {
		controller = ctx.controllers.get(i);
		if (controller instanceof NameController) {
			break;
		}
		controller = null;
	}
	if (controller == null) {
	  if (content instanceof NameController) {
	    controller = content;
	  } else {    
	    throw new org.objectweb.fractal.api.factory.InstantiationException(
	        "No such controller implementing org.objectweb.fractal.api.control.NameController");
	  }
	}
	NameControllerFcItf nameFc = new NameControllerFcItf(componentRef,
		"name-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType(
		"name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
		false, controller);
	ctx.interfaces.put("name-controller", nameFc);
	
	// No initFcController is called here, so every entry must be in the map before any controller
	// reads it.
	return ctx;
  }
}
