package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class compositeFCb62 extends composite implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      return new BasicComponentType(new InterfaceType[]{  });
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
    ic.type = new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false), new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false) });
    initFcController(ic);
    return result;
  }
}
