/*
 * Builds Fractal components whose content is a ScaBindingProcessImpl, with the server interface
 * "binding" and the client interface "binding-switch". newFcInstance() creates the content.
 * newFcInstance(Object) stores the content, controller description and type in an initialization
 * context from the superclass, adds one interface object per declared name, and calls
 * initFcController.
 */
package org.ow2.frascati.factory.core.instance.binding;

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

public class ScaBindingProcessImplFCprimitiveFC1b94e072 extends primitive implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // The booleans are the client, optional and collection flags. Only "binding-switch" is a
      // client, and it is typed as ScaBinding, the interface ScaBindingProcessImpl calls through.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("binding","org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess",false,false,false), new BasicInterfaceType("binding-switch","org.ow2.frascati.factory.core.instance.binding.ScaBinding",true,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "primitive";
  }

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcessImpl";
  }

  /**
   * Any Throwable from the constructor is wrapped with no component and an empty message.
   */
  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      return new ScaBindingProcessImpl();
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
    Component result = (Component) ic.interfaces.get("component");
    ic.type = getFcInstanceType();
    // t[0] and t[1] follow the declaration order in getFcInstanceType, so the two must change
    // together.
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    ic.interfaces.put("binding", new ScaBindingProcessFcItf(result, "binding", t[0], false, content));
    // The client is given a null delegate, so calls through it throw NullPointerException while
    // that holds. "binding" forwards to the content.
    ic.interfaces.put("binding-switch", new ScaBindingFcItf(result, "binding-switch", t[1], false, null));
    initFcController(ic);
    return result;
  }
}
