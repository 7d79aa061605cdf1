/*
 * Builds Fractal primitive components whose content is a new ScaImplementationSwitch. The type has
 * a server interface implementation and an optional client collection implementations, which
 * reaches the plug-ins. newFcInstance() creates the content and passes it to
 * newFcInstance(Object), which wires the interface objects in before the controllers start.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import bralara.generated.primitive;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class ScaImplementationSwitchFCprimitiveFC3c981f74 extends primitive implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // The three flags are client, optional and collection. So implementation is a plain server
      // interface, while implementations is a client collection that may stay unbound.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("implementation","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",false,false,false), new BasicInterfaceType("implementations","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",true,true,true) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "primitive";
  }

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.implementation.ScaImplementationSwitch";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      // Any constructor failure, checked or not, is wrapped with an empty message.
      return new ScaImplementationSwitch();
    } catch ( Throwable e ) {
      throw new ChainedInstantiationException(e, null, "");
    }
  }

  @Override public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    return newFcInstance(newFcContent());
  }

  @Override public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "primitive");
    ic.content = content;
    // Comes from the context built by the membrane, and is the owner of every interface object
    // made below.
    Component result = (Component) ic.interfaces.get("component");
    ic.type = getFcInstanceType();
    // Indices follow the array order in getFcInstanceType: t[0] is implementation and t[1] is
    // implementations.
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    ic.interfaces.put("implementation", new ScaImplementationFcItf(result, "implementation", t[0], false, content));
    // The collection is stored under a /collection/ key with a null implementation, while the
    // server interface above delegates to the content.
    ic.interfaces.put("/collection/implementations", new ScaImplementationFcItf(result, "/collection/implementations", t[1], false, null));
    // Runs last, once the type, the content and the interface objects are all in the context.
    initFcController(ic);
    return result;
  }
}
