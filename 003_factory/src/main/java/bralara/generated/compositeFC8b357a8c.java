/*
 * Builds a composite Fractal component without content. Its type declares five server interfaces:
 * load (Manager), bralara (RuntimeGenerate), runtime (RuntimeFactory), binding (BindingFactory)
 * and domain-management (CompositeDomain). newFcInstance(content) fills the initialization context
 * from the inherited composite base, registers both an external object and an internal counterpart
 * for each interface, then calls initFcController. The external objects use the interface types of
 * getFcInstanceType. The internal ones use types built inline with the client flag set, the
 * Fractal convention for the inner side of a composite's server interface.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.bf.BindingFactoryFcItf;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.frascati.factory.core.dispatcher.ManagerFcItf;
import org.ow2.frascati.factory.core.domain.api.CompositeDomainFcItf;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;
import org.ow2.frascati.factory.generate.runtime.RuntimeGenerateFcItf;

public class compositeFC8b357a8c extends composite implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // All five are server, mandatory and single, and their order fixes the indexes t[0] to t[4]
      // used in newFcInstance.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false), new BasicInterfaceType("bralara","org.ow2.frascati.factory.generate.runtime.RuntimeGenerate",false,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",false,false,false), new BasicInterfaceType("binding","org.objectweb.fractal.bf.BindingFactory",false,false,false), new BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",false,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "composite";
  }

  @Override public Object getFcContentDesc() {
    // No content class is described and none is created, so newFcInstance() passes null content to
    // every interface object.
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
    // The Component returned is the component entry created by newFcInitializationContext.
    Component result = (Component) ic.interfaces.get("component");
    ic.type = getFcInstanceType();
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    ic.interfaces.put("load", new ManagerFcItf(result, "load", t[0], false, content));
    // The inline type repeats the name and signature of t[0] with isClient true, and the object is
    // marked internal. A change to a signature in getFcInstanceType has to be mirrored in the
    // matching internal type.
    ic.internalInterfaces.put("load", new ManagerFcItf(result, "load", new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false), true, content));
    ic.interfaces.put("bralara", new RuntimeGenerateFcItf(result, "bralara", t[1], false, content));
    ic.internalInterfaces.put("bralara", new RuntimeGenerateFcItf(result, "bralara", new BasicInterfaceType("bralara","org.ow2.frascati.factory.generate.runtime.RuntimeGenerate",true,false,false), true, content));
    ic.interfaces.put("runtime", new RuntimeFactoryFcItf(result, "runtime", t[2], false, content));
    ic.internalInterfaces.put("runtime", new RuntimeFactoryFcItf(result, "runtime", new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false), true, content));
    ic.interfaces.put("binding", new BindingFactoryFcItf(result, "binding", t[3], false, content));
    ic.internalInterfaces.put("binding", new BindingFactoryFcItf(result, "binding", new BasicInterfaceType("binding","org.objectweb.fractal.bf.BindingFactory",true,false,false), true, content));
    ic.interfaces.put("domain-management", new CompositeDomainFcItf(result, "domain-management", t[4], false, content));
    ic.internalInterfaces.put("domain-management", new CompositeDomainFcItf(result, "domain-management", new BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",true,false,false), true, content));
    // Controller initialization comes last, once the context holds both interface maps, the type
    // and the content.
    initFcController(ic);
    return result;
  }
}
