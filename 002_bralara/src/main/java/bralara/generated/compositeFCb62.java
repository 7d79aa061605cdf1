/*
 * Factory for a composite component with no functional interfaces: its component type is empty, so
 * an instance offers only the control interfaces from the inherited membrane. newFcInstance
 * follows the same steps as the other composite factory, and content defaults to null.
 */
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
      // An empty InterfaceType array gives a component type with no interfaces.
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
    ic.type = getFcInstanceType();
    // Runs after the content and type are recorded in the context, because the controllers read
    // them during initialization.
    initFcController(ic);
    return result;
  }
}
