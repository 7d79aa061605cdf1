/*
 * Builds a primitive Fractal component whose content is a new ModelResolver. It has one server
 * interface, model, and two client interfaces: resolve, typed Sca2Ecore, and runtime, typed
 * RuntimeFactory. newFcInstance(content) fills the initialization context from the inherited
 * primitive base with the content, the controller description, the type and the three interface
 * objects, then calls initFcController. newFcInstance() first creates the content with
 * newFcContent.
 */
package org.ow2.frascati.factory.core.parser.util;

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
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;
import org.ow2.frascati.factory.core.parser.Sca2EcoreFcItf;

public class ModelResolverFCprimitiveFC2041a647 extends primitive implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // Arguments are name, signature, isClient, isOptional, isCollection, so model is served,
      // while resolve and runtime are mandatory single references the component needs bound.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("model","org.ow2.frascati.factory.core.parser.Sca2Ecore",false,false,false), new BasicInterfaceType("resolve","org.ow2.frascati.factory.core.parser.Sca2Ecore",true,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      // getFcInstanceType declares no checked exception, so a failure is rethrown unchecked.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "primitive";
  }

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.parser.util.ModelResolver";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      return new ModelResolver();
    } catch ( Throwable e ) {
      // A constructor failure of any Throwable kind becomes the declared InstantiationException.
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
    // The indexes follow the array order in getFcInstanceType: t[0] is model, t[1] resolve and
    // t[2] runtime. Reordering that array means changing the lines below as well.
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    ic.interfaces.put("model", new Sca2EcoreFcItf(result, "model", t[0], false, content));
    // The client interfaces start with a null target, so parse on resolve throws
    // NullPointerException in Sca2EcoreFcItf until a binding sets one; only model is wired to the
    // content.
    ic.interfaces.put("resolve", new Sca2EcoreFcItf(result, "resolve", t[1], false, null));
    ic.interfaces.put("runtime", new RuntimeFactoryFcItf(result, "runtime", t[2], false, null));
    // Controller initialization runs once every interface is in the context.
    initFcController(ic);
    return result;
  }
}
