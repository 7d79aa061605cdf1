package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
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
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("implementation","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",false,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false), new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false) });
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
    ic.type = new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false), new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false), new BasicInterfaceType("implementation","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",false,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false), new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false) });
    Object itfOwner;
    itfOwner = content;
    ScaImplementationFcItf itf;
    itf = new ScaImplementationFcItf(result, "implementation", new BasicInterfaceType("implementation","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",false,false,false), false, itfOwner);
    ic.interfaces.put("implementation", itf);
    itfOwner = content;
    itf = new ScaImplementationFcItf(result, "implementation", new BasicInterfaceType("implementation","org.ow2.frascati.factory.core.instance.implementation.ScaImplementation",true,false,false), true, itfOwner);
    ic.internalInterfaces.put("implementation", itf);
    itfOwner = null;
    RuntimeFactoryFcItf itf1;
    itf1 = new RuntimeFactoryFcItf(result, "runtime", new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false), false, itfOwner);
    ic.interfaces.put("runtime", itf1);
    itfOwner = null;
    itf1 = new RuntimeFactoryFcItf(result, "runtime", new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",false,false,false), true, itfOwner);
    ic.internalInterfaces.put("runtime", itf1);
    itfOwner = null;
    ManagerFcItf itf2;
    itf2 = new ManagerFcItf(result, "loader", new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false), false, itfOwner);
    ic.interfaces.put("loader", itf2);
    itfOwner = null;
    itf2 = new ManagerFcItf(result, "loader", new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false), true, itfOwner);
    ic.internalInterfaces.put("loader", itf2);
    initFcController(ic);
    return result;
  }
}
