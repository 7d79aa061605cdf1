/*
 * Builds Fractal composite components whose external type offers two server interfaces: load of
 * type Manager and runtime of type RuntimeFactory. getFcInstanceType reports only those two.
 * newFcInstance fills an InitializationContext from the inherited composite base with the content,
 * the controller description and a type that adds six control interfaces. It then registers an
 * external and an internal object for each business interface, and finally passes the context to
 * initFcController. newFcContent returns null, so the no-argument newFcInstance yields a composite
 * without content.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.frascati.factory.core.dispatcher.ManagerFcItf;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;

public class compositeFC368f63af
  extends composite
  implements Factory {

  /**
   * Both interfaces have every flag false: they are servers, mandatory and single.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType(new InterfaceType[] {
        new BasicInterfaceType("load", 
                               "org.ow2.frascati.factory.core.dispatcher.Manager", 
                               false, false, false), 
        new BasicInterfaceType("runtime", 
                               "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", 
                               false, false, false)
      });
    } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      // getFcInstanceType declares no checked exceptions, so the InstantiationException is
      // rethrown wrapped in the juliac RuntimeException.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  public Object getFcControllerDesc () {
    // This must match the /controllerDesc entry stored in newFcInstance.
    return "composite";
  }

  public Object getFcContentDesc () {
    return null;
  }

  /**
   * Null content means newFcInstance() builds the composite with a null content object.
   */
  public Object newFcContent ()
  throws org.objectweb.fractal.api.factory.InstantiationException {
    return null;
  }

  public Component newFcInstance()
  throws org.objectweb.fractal.api.factory.InstantiationException {
    return newFcInstance(newFcContent());
  }

  public Component newFcInstance(Object content)
  throws org.objectweb.fractal.api.factory.InstantiationException {
    InitializationContext ic = newFcInitializationContext(content);
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;
    // Every interface object created below takes _this as its owner, so it is fetched from the
    // context first.
    Component _this = (Component) ic.interfaces.get("component");
    // This type is the two business interfaces of getFcInstanceType placed after six control
    // interfaces, giving eight entries. Keep the business flags identical in both places.
    ic.type = new BasicComponentType(new InterfaceType[] {
      new BasicInterfaceType("component", 
                             "org.objectweb.fractal.api.Component", 
                             false, false, false), 
      new BasicInterfaceType("binding-controller", 
                             "org.objectweb.fractal.api.control.BindingController", 
                             false, false, false), 
      new BasicInterfaceType("content-controller", 
                             "org.objectweb.fractal.api.control.ContentController", 
                             false, false, false), 
      new BasicInterfaceType("super-controller", 
                             "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", 
                             false, false, false), 
      new BasicInterfaceType("lifecycle-controller", 
                             "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", 
                             false, false, false), 
      new BasicInterfaceType("name-controller", 
                             "org.objectweb.fractal.api.control.NameController", 
                             false, false, false), 
      new BasicInterfaceType("load", 
                             "org.ow2.frascati.factory.core.dispatcher.Manager", 
                             false, false, false), 
      new BasicInterfaceType("runtime", 
                             "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", 
                             false, false, false)
    });
    Object cont;
    
    // load is a server interface, so its objects carry the content. For example, from
    // newFcInstance() that content is null.
    cont = content;
    ManagerFcItf itfLoad = new ManagerFcItf(
      _this, 
      "load", 
      new BasicInterfaceType("load", 
                             "org.ow2.frascati.factory.core.dispatcher.Manager", 
                             false, false, false), 
      false, 
      cont);
    ic.interfaces.put("load", itfLoad);
    // The internal copy sets the client flag to true and passes true as the internal marker. From
    // inside the composite the server interface looks like a client, and it goes into
    // internalInterfaces under the same name.
    itfLoad = new ManagerFcItf(
      _this, 
      "load", 
      new BasicInterfaceType("load", 
                             "org.ow2.frascati.factory.core.dispatcher.Manager", 
                             true, false, false), 
      true, 
      cont);
    ic.internalInterfaces.put("load", itfLoad);

    // runtime is also a server interface here, so cont is again the content, unlike the client
    // interfaces of the sibling composites, which get null.
    cont = content;
    RuntimeFactoryFcItf itfRuntime = new RuntimeFactoryFcItf(
      _this, 
      "runtime", 
      new BasicInterfaceType("runtime", 
                             "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", 
                             false, false, false), 
      false, 
      cont);
    ic.interfaces.put("runtime", itfRuntime);
    // The internal runtime copy follows the same rule: client flag true and stored in
    // internalInterfaces.
    itfRuntime = new RuntimeFactoryFcItf(
      _this, 
      "runtime", 
      new BasicInterfaceType("runtime", 
                             "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", 
                             true, false, false), 
      true, 
      cont);
    ic.internalInterfaces.put("runtime", itfRuntime);
    // This is called only after both interface maps are complete.
    initFcController(ic);
    return _this;
  }

}
