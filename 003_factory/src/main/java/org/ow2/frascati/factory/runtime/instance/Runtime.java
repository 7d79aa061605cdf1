/*
 * Turns a component type, a controller description and an optional content class name into the
 * Java source of a factory class, returned as text. generate walks the interface types once,
 * building a BasicInterfaceType expression per type in one buffer and the statements that create
 * its interface object in another. It then splices both into a fixed template that extends
 * bralara.generated plus the controller description.
 */
package org.ow2.frascati.factory.runtime.instance;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.ow2.frascati.factory.core.instance.runtime.TinfiRuntime;
import org.ow2.frascati.factory.generate.runtime.RuntimeGenerate;

/**
 * The run-time factory of FrascatiRuntime, which also generates component factory classes.
 */
public class Runtime extends TinfiRuntime implements RuntimeGenerate {

  public String generate(final ComponentType type, final String controllerDesc, final String contentDesc) throws InstantiationException {
    // Only primitive and composite are accepted; any other value, null included, throws
    // InstantiationException before any work.
    if (!"primitive".equals(controllerDesc) && !"composite".equals(controllerDesc)) {
      throw new InstantiationException("Unknown controller description: " + controllerDesc);
    }
    boolean composite = "composite".equals(controllerDesc);
    InterfaceType[] t = type.getFcInterfaceTypes();
    StringBuilder types = new StringBuilder(), itfs = new StringBuilder();
    for (int i = 0; i < t.length; i++) {
      boolean client = t[i].isFcClientItf();
      // A collection interface is keyed /collection/ plus its name, while its type keeps the plain
      // name.
      String name = t[i].getFcItfName(), key = (t[i].isFcCollectionItf() ? "/collection/" : "") + name;
      // The interface class is the signature with FcItf appended, so signature a.b.Domain needs a
      // class a.b.DomainFcItf.
      String make = "new " + t[i].getFcItfSignature() + "FcItf(result, \"" + key + "\", ";
      // Client interfaces get a null target and server ones the content object.
      String impl = client ? ", null));\n" : ", content));\n";
      types.append(i == 0 ? " " : ", ").append(itfType(t[i], client));
      itfs.append("    ic.interfaces.put(\"" + key + "\", " + make + "t[" + i + "], false" + impl);
      // Composites also get an internal twin whose type flips the client flag, the complement of
      // the external interface.
      if (composite) {
        itfs.append("    ic.internalInterfaces.put(\"" + key + "\", " + make + itfType(t[i], !client) + ", true" + impl);
      }
    }
    // The class name suffix is the hexadecimal hashCode of the joined type expressions, so a
    // change to names, signatures or flags usually changes the class name.
    String hash = Integer.toHexString(types.toString().hashCode());
    int dot = contentDesc == null ? -1 : contentDesc.lastIndexOf('.');
    // Example: contentDesc org.ow2.frascati.factory.runtime.instance.Runtime with primitive gives
    // package org.ow2.frascati.factory.runtime.instance and class RuntimeFCprimitiveFC plus the
    // hash. A name without a dot gives an empty package and no package line. Null content gives
    // package bralara.generated and class primitiveFC or compositeFC plus the hash.
    String pkg = contentDesc == null ? "bralara.generated" : contentDesc.substring(0, Math.max(dot, 0));
    String cls = (contentDesc == null ? "" : contentDesc.substring(dot + 1) + "FC") + controllerDesc + "FC" + hash;
    String ie = "org.objectweb.fractal.api.factory.InstantiationException";
    return (pkg.isEmpty() ? "" : "package " + pkg + ";\n\n")
        + "import org.objectweb.fractal.api.Component;\nimport org.objectweb.fractal.api.Type;\n"
        + "import org.objectweb.fractal.api.type.ComponentType;\nimport org.objectweb.fractal.api.type.InterfaceType;\n"
        + "import org.objectweb.fractal.julia.InitializationContext;\nimport org.objectweb.fractal.julia.factory.ChainedInstantiationException;\n"
        + "import org.objectweb.fractal.julia.type.BasicComponentType;\nimport org.objectweb.fractal.julia.type.BasicInterfaceType;\n"
        + "import org.objectweb.fractal.juliac.runtime.Factory;\n\n"
        + "public class " + cls + " extends bralara.generated." + controllerDesc + " implements Factory {\n\n"
        + "  @Override public Type getFcInstanceType() {\n    try {\n"
        + "      return new BasicComponentType(new InterfaceType[]{" + types + " });\n"
        + "    } catch ( " + ie + " e ) {\n      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);\n    }\n  }\n\n"
        + "  @Override public Object getFcControllerDesc() {\n    return \"" + controllerDesc + "\";\n  }\n\n"
        + "  @Override public Object getFcContentDesc() {\n    return " + (contentDesc == null ? "null" : "\"" + contentDesc + "\"") + ";\n  }\n\n"
        + "  @Override public Object newFcContent() throws " + ie + " {\n"
        + (contentDesc == null ? "    return null;\n" : "    try {\n      return new " + contentDesc + "();\n"
            + "    } catch ( Throwable e ) {\n      throw new ChainedInstantiationException(e, null, \"\");\n    }\n") + "  }\n\n"
        + "  @Override public Component newFcInstance() throws " + ie + " {\n    return newFcInstance(newFcContent());\n  }\n\n"
        + "  @Override public Component newFcInstance(Object content) throws " + ie + " {\n"
        + "    InitializationContext ic = newFcInitializationContext(content);\n"
        + "    ic.interfaces.put(\"/content\", content);\n    ic.interfaces.put(\"/controllerDesc\", \"" + controllerDesc + "\");\n"
        + "    ic.content = content;\n    Component result = (Component) ic.interfaces.get(\"component\");\n"
        + "    ic.type = getFcInstanceType();\n    InterfaceType[] t = ((ComponentType) ic.type).getFcInterfaceTypes();\n"
        + itfs + "    initFcController(ic);\n    return result;\n  }\n}\n";
  }

  private static String itfType(final InterfaceType t, final boolean client) {
    return "new BasicInterfaceType(\"" + t.getFcItfName() + "\",\"" + t.getFcItfSignature() + "\"," + client + "," + t.isFcOptionalItf() + "," + t.isFcCollectionItf() + ")";
  }
}
