/*
 * Builds the component that implements ScaComponent around a ScaComponentImpl. The component
 * serves components and declares six mandatory client interfaces (component-interface,
 * implementation, runtime, binding, property, intent), which ScaComponentImpl reaches through
 * client(). newFcInstance registers the content and one interface object for each type in the
 * Julia initialization context, then initializes the controllers.
 */
package org.ow2.frascati.factory.core.instance.component;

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
import org.ow2.frascati.factory.core.instance.binding.ScaBindingProcessFcItf;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementationFcItf;
import org.ow2.frascati.factory.core.instance.intent.ScaIntentFcItf;
import org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf;
import org.ow2.frascati.factory.core.instance.property.ScaPropertyFcItf;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;

public class ScaComponentImplFCprimitiveFC9ce1ade8 extends primitive implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // Flags are client, optional and collection: components is a server interface, and each of
      // the other six is a mandatory single client interface.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("components","org.ow2.frascati.factory.core.instance.component.ScaComponent",false,false,false), new BasicInterfaceType("component-interface","org.ow2.frascati.factory.core.instance.interfaces.ScaInterface",true,false,false), new BasicInterfaceType("implementation","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",true,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false), new BasicInterfaceType("binding","org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess",true,false,false), new BasicInterfaceType("property","org.ow2.frascati.factory.core.instance.property.ScaProperty",true,false,false), new BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",true,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      // The checked exception is rethrown unchecked, because getFcInstanceType cannot declare it.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "primitive";
  }

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.component.ScaComponentImpl";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      return new ScaComponentImpl();
    } catch ( Throwable e ) {
      // Any throwable from the constructor becomes an InstantiationException with no component
      // attached.
      throw new ChainedInstantiationException(e, null, "");
    }
  }

  @Override public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    // Convenience path that creates a fresh ScaComponentImpl as the content.
    return newFcInstance(newFcContent());
  }

  @Override public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "primitive");
    ic.content = content;
    // The component interface from the context owns every interface object registered below.
    Component result = (Component) ic.interfaces.get("component");
    ic.type = getFcInstanceType();
    // Indexes follow the array order in getFcInstanceType, t[0] components through t[6] intent;
    // reordering that array requires changing these indexes.
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    // The server interface alone gets the content as its target, so createComponent and the other
    // calls reach ScaComponentImpl.
    ic.interfaces.put("components", new ScaComponentFcItf(result, "components", t[0], false, content));
    // Each client interface starts with no target and is filled only when it is bound; a call
    // through it before that throws.
    ic.interfaces.put("component-interface", new ScaInterfaceFcItf(result, "component-interface", t[1], false, null));
    ic.interfaces.put("implementation", new ScaImplementationFcItf(result, "implementation", t[2], false, null));
    ic.interfaces.put("runtime", new RuntimeFactoryFcItf(result, "runtime", t[3], false, null));
    ic.interfaces.put("binding", new ScaBindingProcessFcItf(result, "binding", t[4], false, null));
    ic.interfaces.put("property", new ScaPropertyFcItf(result, "property", t[5], false, null));
    ic.interfaces.put("intent", new ScaIntentFcItf(result, "intent", t[6], false, null));
    // Runs after every interface is in the context, because the controllers are set up from it.
    initFcController(ic);
    return result;
  }
}
