/*
 * Builds components of a composite membrane whose business type has one server interface, intent,
 * and two client interfaces, domain-management and loader. newFcInstance gets a context from the
 * inherited newFcInitializationContext and records the content and the controller description in
 * it. It then sets the full type, creates an external and an internal interface object for each
 * business interface, passes the filled context to initFcController and returns the component read
 * from the context. The no-argument path passes null content, because newFcContent returns null.
 */
package bralara.generated;

public class compositeFCf666a00f extends composite implements org.objectweb.fractal.juliac.runtime.Factory
{
 public org.objectweb.fractal.api.Type getFcInstanceType ()
 {
  try {
   // The three booleans of each BasicInterfaceType are the client, optional and collection flags,
   // so intent is a server interface and the other two are client interfaces. Controller
   // interfaces are left out of this type, unlike the type built in newFcInstance.
   return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{
    new org.objectweb.fractal.julia.type.BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",false,false,false),
    new org.objectweb.fractal.julia.type.BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",true,false,false),
    new org.objectweb.fractal.julia.type.BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false)
   });
  } catch (org.objectweb.fractal.api.factory.InstantiationException exc) {
   // The constructor's checked InstantiationException is wrapped because this getter declares no
   // checked exception.
   throw new org.objectweb.fractal.juliac.runtime.RuntimeException(exc);
  }
 }
 public java.lang.Object getFcControllerDesc ()
 {
  // Same string that newFcInstance stores under /controllerDesc.
  return "composite";
 }
 public java.lang.Object getFcContentDesc ()
 {
  return null;
 }
 public java.lang.Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException
 {
  // There is no content descriptor and no content object, so newFcInstance() builds a component
  // whose /content entry and intent delegate are both null.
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
  // component was read from the context just above, so newFcInitializationContext must already
  // have stored a Component under "component"; if it had not, component is null and every
  // interface object below gets a null owner. The full type lists six controller interfaces first,
  // then the three business interfaces with the same flags as getFcInstanceType.
  initializationContext.type = new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{
   new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",false,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",true,false,false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false)
  });

  // Controllers
  hostInterface = component;

  // Interfaces
  // Server client interface (intent, org.ow2.frascati.factory.core.instance.intent.ScaIntent, false)
  controller = content;
  // Each business interface gets two objects with the same owner and delegate: an external one in
  // interfaces and an internal one, with isInternal true, in internalInterfaces. The internal type
  // flips the client flag, so seen from inside the composite the server interface intent is a
  // client. Its delegate is content, which is null on the no-argument path.
  itf = new org.ow2.frascati.factory.core.instance.intent.ScaIntentFcItf((org.objectweb.fractal.api.Component) hostInterface,"intent",new org.objectweb.fractal.julia.type.BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",false,false,false),false,controller);
  initializationContext.interfaces.put("intent",itf);
  itf = new org.ow2.frascati.factory.core.instance.intent.ScaIntentFcItf((org.objectweb.fractal.api.Component) hostInterface,"intent",new org.objectweb.fractal.julia.type.BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",true,false,false),true,controller);
  initializationContext.internalInterfaces.put("intent",itf);
  // Client server interface (domain-management, org.ow2.frascati.factory.core.domain.api.CompositeDomain, true)
  controller = null;
  // Client interfaces start with a null delegate. Their internal copy has the client flag set to
  // false, the reverse of the external one, just as with intent.
  itf = new org.ow2.frascati.factory.core.domain.api.CompositeDomainFcItf((org.objectweb.fractal.api.Component) hostInterface,"domain-management",new org.objectweb.fractal.julia.type.BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",true,false,false),false,controller);
  initializationContext.interfaces.put("domain-management",itf);
  itf = new org.ow2.frascati.factory.core.domain.api.CompositeDomainFcItf((org.objectweb.fractal.api.Component) hostInterface,"domain-management",new org.objectweb.fractal.julia.type.BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",false,false,false),true,controller);
  initializationContext.internalInterfaces.put("domain-management",itf);
  // Client server interface (loader, org.ow2.frascati.factory.core.dispatcher.Manager, true)
  controller = null;
  itf = new org.ow2.frascati.factory.core.dispatcher.ManagerFcItf((org.objectweb.fractal.api.Component) hostInterface,"loader",new org.objectweb.fractal.julia.type.BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false),false,controller);
  initializationContext.interfaces.put("loader",itf);
  itf = new org.ow2.frascati.factory.core.dispatcher.ManagerFcItf((org.objectweb.fractal.api.Component) hostInterface,"loader",new org.objectweb.fractal.julia.type.BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false),true,controller);
  // This is the last registration: initFcController runs only after every interface object is in
  // the maps, and the method returns the component read from the context earlier rather than a new
  // object.
  initializationContext.internalInterfaces.put("loader",itf);

  // Initialization
  this.initFcController(initializationContext);

  // Component instance
  return component;
 }
}
