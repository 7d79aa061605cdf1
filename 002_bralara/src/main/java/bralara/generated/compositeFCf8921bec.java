/*
 * Builds components of a composite membrane whose only business interface is the server interface
 * binding-factory. getFcInstanceType reports just that interface. newFcInstance gets a context
 * from the inherited newFcInitializationContext and records the given content, null on the
 * no-argument path, along with the composite controller description. It then sets a type that puts
 * six controller interfaces before binding-factory, registers an external and an internal
 * interface object, and calls initFcController before returning the component taken from the
 * context.
 */
package bralara.generated;

public class compositeFCf8921bec extends composite implements org.objectweb.fractal.juliac.runtime.Factory
{
 public org.objectweb.fractal.api.Type getFcInstanceType ()
 {
  try {
   // The flags are client, optional and collection; all are false, so binding-factory is a
   // mandatory, single server interface.
   return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{
    new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false)
   });
  } catch (org.objectweb.fractal.api.factory.InstantiationException exc) {
   // The checked exception is wrapped because this getter has no throws clause.
   throw new org.objectweb.fractal.juliac.runtime.RuntimeException(exc);
  }
 }
 public java.lang.Object getFcControllerDesc ()
 {
  return "composite";
 }
 public java.lang.Object getFcContentDesc ()
 {
  return null;
 }
 public java.lang.Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException
 {
  // Null content, so on the no-argument newFcInstance path binding-factory delegates to null.
  return null;
 }
 public org.objectweb.fractal.api.Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException
 {
  return newFcInstance(newFcContent());
 }
 public org.objectweb.fractal.api.Component newFcInstance (final java.lang.Object content) throws org.objectweb.fractal.api.factory.InstantiationException
 {
  org.objectweb.fractal.julia.InitializationContext initializationContext;
  org.objectweb.fractal.api.Component component;
  java.lang.Object controller;
  java.lang.Object hostInterface;
  org.objectweb.fractal.api.Interface itf;

  // Initialization context
  initializationContext = this.newFcInitializationContext(content);

  // Content
  initializationContext.interfaces.put("/content",content);

  // Controller description
  initializationContext.interfaces.put("/controllerDesc","composite");

  // Content interfaces
  initializationContext.content = content;

  // Type
  component = (org.objectweb.fractal.api.Component) initializationContext.interfaces.get("component");
  // Relies on the context already holding a Component under "component", read just above. If that
  // entry is absent, component is null, and so is the owner of both interface objects below.
  initializationContext.type = new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{
   new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false)
  });

  // Controllers
  hostInterface = component;

  // Interfaces
  // Server client interface (binding-factory, org.objectweb.fractal.bf.BindingFactory, false)
  controller = content;
  // The external object goes into interfaces. Its internal twin below has isInternal true and the
  // client flag set, so binding-factory acts as a client from inside the composite; both objects
  // delegate to content.
  itf = new org.objectweb.fractal.bf.BindingFactoryFcItf((org.objectweb.fractal.api.Component) hostInterface,"binding-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false),false,controller);
  initializationContext.interfaces.put("binding-factory",itf);
  itf = new org.objectweb.fractal.bf.BindingFactoryFcItf((org.objectweb.fractal.api.Component) hostInterface,"binding-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",true,false,false),true,controller);
  // This is the final registration before initFcController runs on the filled context.
  initializationContext.internalInterfaces.put("binding-factory",itf);

  // Initialization
  this.initFcController(initializationContext);

  // Component instance
  return component;
 }
}
