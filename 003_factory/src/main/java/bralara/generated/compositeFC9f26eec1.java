/*
 * Builds instances of a composite component that offers two server interfaces, domain and
 * domain-config, and has no content object of its own. newFcInstance takes a context from the
 * inherited newFcInitializationContext and records the content and controller description in it.
 * It then creates one external interface object per entry of the type and, because the component
 * is a composite, a matching internal one. initFcController runs last, once every interface is in
 * the context.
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
import org.ow2.frascati.factory.runtime.domain.api.DomainConfigFcItf;
import org.ow2.frascati.factory.runtime.domain.api.DomainFcItf;

public class compositeFC9f26eec1 extends composite implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // The array order fixes the indexes read in newFcInstance: t[0] must stay domain and t[1]
      // domain-config.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("domain","org.ow2.frascati.factory.runtime.domain.api.Domain",false,false,false), new BasicInterfaceType("domain-config","org.ow2.frascati.factory.runtime.domain.api.DomainConfig",false,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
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
    // getFcContentDesc and newFcContent give null, so content is null unless a caller passes one
    // here, and every interface below wraps that value.
    ic.content = content;
    Component result = (Component) ic.interfaces.get("component");
    ic.type = getFcInstanceType();
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    ic.interfaces.put("domain", new DomainFcItf(result, "domain", t[0], false, content));
    // The internal twin keeps the same name and signature but sets the client flag, the complement
    // of the external server type, and is marked internal.
    ic.internalInterfaces.put("domain", new DomainFcItf(result, "domain", new BasicInterfaceType("domain","org.ow2.frascati.factory.runtime.domain.api.Domain",true,false,false), true, content));
    ic.interfaces.put("domain-config", new DomainConfigFcItf(result, "domain-config", t[1], false, content));
    ic.internalInterfaces.put("domain-config", new DomainConfigFcItf(result, "domain-config", new BasicInterfaceType("domain-config","org.ow2.frascati.factory.runtime.domain.api.DomainConfig",true,false,false), true, content));
    initFcController(ic);
    return result;
  }
}
