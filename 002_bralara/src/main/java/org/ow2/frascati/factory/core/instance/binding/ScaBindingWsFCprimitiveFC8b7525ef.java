/*
 * Builds a binding protocol component around a ScaBindingWs. The rest and rmi factories extend
 * this class and override only the content. The component serves binding-protocol and needs the
 * binding-factory and runtime client interfaces. newFcInstance creates the content, registers the
 * content and interface objects in the Julia initialization context, and then initializes the
 * controllers.
 */
package org.ow2.frascati.factory.core.instance.binding;

import bralara.generated.primitive;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.bf.BindingFactoryFcItf;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;

public class ScaBindingWsFCprimitiveFC8b7525ef extends primitive implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // Flags are client, optional and collection: binding-protocol is a server interface, while
      // binding-factory and runtime are mandatory single client interfaces.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("binding-protocol","org.ow2.frascati.factory.core.instance.binding.ScaBinding",false,false,false), new BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",true,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      // The checked exception is rethrown unchecked, because getFcInstanceType cannot declare it.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "primitive";
  }

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.binding.ScaBindingWs";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      return new ScaBindingWs();
    } catch ( Throwable e ) {
      // Any throwable raised by the constructor is turned into an InstantiationException without a
      // component.
      throw new ChainedInstantiationException(e, null, "");
    }
  }

  @Override public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    // Builds the content through newFcContent, so subclasses that override it get their own
    // binding class here too.
    return newFcInstance(newFcContent());
  }

  @Override public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "primitive");
    ic.content = content;
    // The component interface, taken from the context, owns every interface object created below.
    Component result = (Component) ic.interfaces.get("component");
    ic.type = getFcInstanceType();
    // Order matches getFcInstanceType: t[0] binding-protocol, t[1] binding-factory, t[2] runtime.
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    // Only the server interface targets the content; processBinding calls go straight to the
    // binding object.
    ic.interfaces.put("binding-protocol", new ScaBindingFcItf(result, "binding-protocol", t[0], false, content));
    // Client interfaces start with no target; a call through them before binding throws from the
    // interface object.
    ic.interfaces.put("binding-factory", new BindingFactoryFcItf(result, "binding-factory", t[1], false, null));
    ic.interfaces.put("runtime", new RuntimeFactoryFcItf(result, "runtime", t[2], false, null));
    // Runs last, once the context holds every interface.
    initFcController(ic);
    return result;
  }
}
