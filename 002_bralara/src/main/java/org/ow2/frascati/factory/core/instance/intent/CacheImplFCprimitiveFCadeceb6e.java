/*
 * Builds Fractal primitive components whose content is a new CacheImpl. The type has a server
 * interface cache and two mandatory single client interfaces, loader and domain-management.
 * newFcInstance() creates the content and passes it to newFcInstance(Object). That method stores
 * the content, the controller description and the interface objects in the initialization context,
 * then initializes the controllers.
 */
package org.ow2.frascati.factory.core.instance.intent;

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
import org.ow2.frascati.factory.core.dispatcher.ManagerFcItf;
import org.ow2.frascati.factory.core.domain.api.CompositeDomainFcItf;

public class CacheImplFCprimitiveFCadeceb6e extends primitive implements Factory {

  @Override public Type getFcInstanceType() {
    try {
      // The flags are client, optional and collection. Both client interfaces must be bound, since
      // CacheImpl.getIntent calls through each of them.
      return new BasicComponentType(new InterfaceType[]{ new BasicInterfaceType("cache","org.ow2.frascati.factory.core.instance.intent.Cache",false,false,false), new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false), new BasicInterfaceType("domain-management","org.ow2.frascati.factory.core.domain.api.CompositeDomain",true,false,false) });
    } catch ( org.objectweb.fractal.api.factory.InstantiationException e ) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  @Override public Object getFcControllerDesc() {
    return "primitive";
  }

  @Override public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.intent.CacheImpl";
  }

  @Override public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      return new CacheImpl();
    } catch ( Throwable e ) {
      // Any constructor failure becomes an InstantiationException with an empty message.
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
    // The owner of each interface object created below.
    Component result = (Component) ic.interfaces.get("component");
    ic.type = getFcInstanceType();
    // Indices follow the declaration order: t[0] is cache, t[1] is loader and t[2] is
    // domain-management.
    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();
    ic.interfaces.put("cache", new CacheFcItf(result, "cache", t[0], false, content));
    ic.interfaces.put("loader", new ManagerFcItf(result, "loader", t[1], false, null));
    // The client interfaces get a null implementation until they are bound. Only cache delegates
    // to the content from the start.
    ic.interfaces.put("domain-management", new CompositeDomainFcItf(result, "domain-management", t[2], false, null));
    // Last step, taken once the context holds every entry.
    initFcController(ic);
    return result;
  }
}
