/*
 * Builds primitive components whose content is a fresh DomainManager. The type declares three
 * server interfaces, domain-frascati, domain-config and attribute-controller, all wrapping that
 * same content object. It also declares five client interfaces, domain-management, load, bralara,
 * binding and runtime, created with no target. newFcInstance fills a context from the inherited
 * newFcInitializationContext with the content, controller description, type and these interface
 * objects, then hands it to initFcController.
 */
package org.ow2.frascati.factory.runtime.domain;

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
import org.ow2.frascati.factory.core.dispatcher.ManagerFcItf;
import org.ow2.frascati.factory.core.domain.api.CompositeDomainFcItf;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;
import org.ow2.frascati.factory.generate.runtime.RuntimeGenerateFcItf;
import org.ow2.frascati.factory.runtime.domain.api.DomainConfigFcItf;
import org.ow2.frascati.factory.runtime.domain.api.DomainFcItf;

public class DomainManagerFCprimitiveFC5e078020 extends primitive implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // Each element's position is the index newFcInstance reads from t, so inserting or
      // reordering types here needs matching edits there; the first boolean of each
      // BasicInterfaceType is the client flag.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("domain-frascati","org.ow2.frascati.factory.runtime.domain.api.Domain",false,false,false), new BasicInterfaceType("domain-config","org.ow2.frascati.factory.runtime.domain.api.DomainConfig",false,false,false), new BasicInterfaceType("attribute-controller","org.ow2.frascati.factory.runtime.domain.DomainManagerAttributes",false,false,false), new BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",true,false,false), new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false), new BasicInterfaceType("bralara","org.ow2.frascati.factory.generate.runtime.RuntimeGenerate",true,false,false), new BasicInterfaceType("binding","org.objectweb.fractal.bf.BindingFactory",true,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "primitive";
  }

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.runtime.domain.DomainManager";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      // Any Throwable from the constructor, errors included, becomes a
      // ChainedInstantiationException carrying no component and an empty message.
      return new DomainManager();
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
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    // domain-frascati is the interface name DomainManager.startFc exports, so renaming it here
    // breaks serving the domain.
    ic.interfaces.put("domain-frascati", new DomainFcItf(result, "domain-frascati", t[0], false, content));
    ic.interfaces.put("domain-config", new DomainConfigFcItf(result, "domain-config", t[1], false, content));
    // This wraps the same DomainManager as the two interfaces above, so a setPort through it
    // changes the value startFc later reads.
    ic.interfaces.put("attribute-controller", new DomainManagerAttributesFcItf(result, "attribute-controller", t[2], false, content));
    // Client interfaces are created with a null target, unlike the server ones above, which wrap
    // the content.
    ic.interfaces.put("domain-management", new CompositeDomainFcItf(result, "domain-management", t[3], false, null));
    ic.interfaces.put("load", new ManagerFcItf(result, "load", t[4], false, null));
    ic.interfaces.put("bralara", new RuntimeGenerateFcItf(result, "bralara", t[5], false, null));
    ic.interfaces.put("binding", new BindingFactoryFcItf(result, "binding", t[6], false, null));
    ic.interfaces.put("runtime", new RuntimeFactoryFcItf(result, "runtime", t[7], false, null));
    initFcController(ic);
    return result;
  }
}
