/*
 * Factory for a composite component with one server interface, "implementation", and two client
 * interfaces, "runtime" and "loader". newFcInstance takes the membrane from the inherited
 * newFcInitializationContext and records the content and the controller description. It then sets
 * the component type and adds an external and an internal interface object for each functional
 * interface. initFcController runs last. newFcContent gives null, so the no-argument newFcInstance
 * builds a component without content.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.frascati.factory.core.dispatcher.ManagerFcItf;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementationFcItf;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;

public class compositeFC1b7509d7 extends composite implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // The array order fixes the indices used in newFcInstance: 0 is implementation (server), 1
      // is runtime and 2 is loader (both clients, with the second flag true).
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("implementation","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",false,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false), new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      // The checked exception is wrapped in an unchecked one because getFcInstanceType cannot
      // declare it.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "composite";
  }

  @Override public Object getFcContentDesc() {
    return null;
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    return null;
  }

  @Override public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    return newFcInstance(newFcContent());
  }

  @Override public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;
    // The component interface was created by the membrane; it owns every functional interface
    // added below.
    Component result = (Component) ic.interfaces.get("component");
    ic.type = getFcInstanceType();
    // Read by position, so reordering the array in getFcInstanceType would attach the wrong types
    // to the interfaces below.
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    ic.interfaces.put("implementation", new ScaImplementationFcItf(result, "implementation", t[0], false, content));
    // The internal side of a server interface is a client interface, so the client flag flips to
    // true here; both sides delegate to the content.
    ic.internalInterfaces.put("implementation", new ScaImplementationFcItf(result, "implementation", new BasicInterfaceType("implementation","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",true,false,false), true, content));
    // Client interfaces start with a null implementation, so calls on them throw until a binding
    // supplies a target.
    ic.interfaces.put("runtime", new RuntimeFactoryFcItf(result, "runtime", t[1], false, null));
    // The internal side of the client interface is a server interface, so the flag flips to false.
    ic.internalInterfaces.put("runtime", new RuntimeFactoryFcItf(result, "runtime", new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",false,false,false), true, null));
    ic.interfaces.put("loader", new ManagerFcItf(result, "loader", t[2], false, null));
    ic.internalInterfaces.put("loader", new ManagerFcItf(result, "loader", new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false), true, null));
    // Must come after the type and every interface are in the context, since the controllers
    // initialize from it.
    initFcController(ic);
    return result;
  }
}
