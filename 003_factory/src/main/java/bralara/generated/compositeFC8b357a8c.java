package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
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
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false), new BasicInterfaceType("bralara","org.ow2.frascati.factory.generate.runtime.RuntimeGenerate",false,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",false,false,false), new BasicInterfaceType("binding","org.objectweb.fractal.bf.BindingFactory",false,false,false), new BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",false,false,false) });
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
    ic.content = content;
    Component result = (Component) ic.interfaces.get("component");
    ic.type = new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false), new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false), new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false), new BasicInterfaceType("bralara","org.ow2.frascati.factory.generate.runtime.RuntimeGenerate",false,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",false,false,false), new BasicInterfaceType("binding","org.objectweb.fractal.bf.BindingFactory",false,false,false), new BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",false,false,false) });
    Object itfOwner;
    itfOwner = content;
    ManagerFcItf itf;
    itf = new ManagerFcItf(result, "load", new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false), false, itfOwner);
    ic.interfaces.put("load", itf);
    itfOwner = content;
    itf = new ManagerFcItf(result, "load", new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false), true, itfOwner);
    ic.internalInterfaces.put("load", itf);
    itfOwner = content;
    RuntimeGenerateFcItf itf1;
    itf1 = new RuntimeGenerateFcItf(result, "bralara", new BasicInterfaceType("bralara","org.ow2.frascati.factory.generate.runtime.RuntimeGenerate",false,false,false), false, itfOwner);
    ic.interfaces.put("bralara", itf1);
    itfOwner = content;
    itf1 = new RuntimeGenerateFcItf(result, "bralara", new BasicInterfaceType("bralara","org.ow2.frascati.factory.generate.runtime.RuntimeGenerate",true,false,false), true, itfOwner);
    ic.internalInterfaces.put("bralara", itf1);
    itfOwner = content;
    RuntimeFactoryFcItf itf2;
    itf2 = new RuntimeFactoryFcItf(result, "runtime", new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",false,false,false), false, itfOwner);
    ic.interfaces.put("runtime", itf2);
    itfOwner = content;
    itf2 = new RuntimeFactoryFcItf(result, "runtime", new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false), true, itfOwner);
    ic.internalInterfaces.put("runtime", itf2);
    itfOwner = content;
    BindingFactoryFcItf itf3;
    itf3 = new BindingFactoryFcItf(result, "binding", new BasicInterfaceType("binding","org.objectweb.fractal.bf.BindingFactory",false,false,false), false, itfOwner);
    ic.interfaces.put("binding", itf3);
    itfOwner = content;
    itf3 = new BindingFactoryFcItf(result, "binding", new BasicInterfaceType("binding","org.objectweb.fractal.bf.BindingFactory",true,false,false), true, itfOwner);
    ic.internalInterfaces.put("binding", itf3);
    itfOwner = content;
    CompositeDomainFcItf itf4;
    itf4 = new CompositeDomainFcItf(result, "domain-management", new BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",false,false,false), false, itfOwner);
    ic.interfaces.put("domain-management", itf4);
    itfOwner = content;
    itf4 = new CompositeDomainFcItf(result, "domain-management", new BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",true,false,false), true, itfOwner);
    ic.internalInterfaces.put("domain-management", itf4);
    initFcController(ic);
    return result;
  }
}
