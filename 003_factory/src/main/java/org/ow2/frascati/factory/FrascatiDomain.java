/*
 * Builds one fixed Fractal component assembly in code and serves it through the Fractal Factory
 * interface, so that newFcInstance returns the outermost composite, which is named after this
 * class. assemble creates every primitive and composite from its own factory class and names it.
 * It adds the leaves to their composites from the bottom up, then wires client interfaces to
 * server interfaces, storing each component in a field. Calls into the root's "domain" and
 * "domain-config" interfaces reach the frontend primitive, which forwards loading, runtime,
 * binding and domain-management requests into the "frascati-runtime" composite. There, loads pass
 * through "assembly-factory" to a dispatcher that uses the model and "instance" composites, and
 * each nested "runtime" client is chained outward until it reaches the "tinfi" primitive.
 */
package org.ow2.frascati.factory;

import bralara.generated.compositeFC1b7509d7;
import bralara.generated.compositeFC1dde93f7;
import bralara.generated.compositeFC3fbcb30a;
import bralara.generated.compositeFC4d9f8cb6;
import bralara.generated.compositeFC540ee709;
import bralara.generated.compositeFC68c1ba4b;
import bralara.generated.compositeFC8b357a8c;
import bralara.generated.compositeFC9f26eec1;
import bralara.generated.compositeFCb0c1806c;
import bralara.generated.compositeFCb62;
import bralara.generated.compositeFCbeaa941e;
import bralara.generated.compositeFCd41d0786;
import bralara.generated.compositeFCf666a00f;
import bralara.generated.compositeFCf8921bec;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.bf.BindingFactoryImplFCprimitiveFC466cdd36;
import org.objectweb.fractal.bf.PluginResolverImplFCprimitiveFCaed02dab;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.dispatcher.ManagerImplFCprimitiveFC4d9f8cb6;
import org.ow2.frascati.factory.core.domain.CompositeDomainImplFCprimitiveFC3430ce56;
import org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyImplFCprimitiveFCb904bbd0;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingJsonRpcFCprimitiveFC8b7525ef;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingLocalFCprimitiveFCa5f19e03;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingProcessImplFCprimitiveFC1b94e072;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingRMIFCprimitiveFC8b7525ef;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingRestFCprimitiveFC8b7525ef;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingSwitchFCprimitiveFC3fb361ed;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingWsFCprimitiveFC8b7525ef;
import org.ow2.frascati.factory.core.instance.component.ScaComponentImplFCprimitiveFC9ce1ade8;
import org.ow2.frascati.factory.core.instance.implementation.ScaCompositeImplFCprimitiveFC837b5cc;
import org.ow2.frascati.factory.core.instance.implementation.ScaFractalImplFCprimitiveFC447535;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementationSwitchFCprimitiveFC3c981f74;
import org.ow2.frascati.factory.core.instance.implementation.ScaJavaImplFCprimitiveFC447535;
import org.ow2.frascati.factory.core.instance.implementation.ScaOSGIImplFCprimitiveFC447535;
import org.ow2.frascati.factory.core.instance.implementation.script.ScaScriptImplFCprimitiveFC447535;
import org.ow2.frascati.factory.core.instance.implementation.spring.ScaSpringImplFCprimitiveFC3b1a3f71;
import org.ow2.frascati.factory.core.instance.intent.CacheImplFCprimitiveFCadeceb6e;
import org.ow2.frascati.factory.core.instance.intent.ComponentIntentFCprimitiveFCb1893d95;
import org.ow2.frascati.factory.core.instance.intent.ReferenceIntentFCprimitiveFCb1893d95;
import org.ow2.frascati.factory.core.instance.intent.ScaIntentSwitchFCprimitiveFCf27d4748;
import org.ow2.frascati.factory.core.instance.intent.ServiceIntentFCprimitiveFCb1893d95;
import org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceSwitchFCprimitiveFC817db32;
import org.ow2.frascati.factory.core.instance.interfaces.ScaJavaInterfaceImplFCprimitiveFC1dde93f7;
import org.ow2.frascati.factory.core.instance.property.ScaPropertyImplFCprimitiveFCb5ce5df0;
import org.ow2.frascati.factory.core.parser.ParserComponentFCprimitiveFC4b065916;
import org.ow2.frascati.factory.core.parser.util.ModelResolverFCprimitiveFC2041a647;
import org.ow2.frascati.factory.runtime.domain.DomainManagerAttributes;
import org.ow2.frascati.factory.runtime.domain.DomainManagerFCprimitiveFC5e078020;
import org.ow2.frascati.factory.runtime.instance.RuntimeFCprimitiveFC330c2d58;

/**
 * Every call to newFcInstance rebuilds the whole graph and overwrites the fields, so components
 * from an earlier call are no longer reachable through this object. Of the Factory methods, only
 * getFcInstanceType and newFcInstance return results; both descriptor getters throw.
 */
public class FrascatiDomain
  implements Factory
{
  /**
   * One field per component of the assembly. assemble assigns each field once per run, and all
   * fields except frascatiDomain are read only inside that run to wire the graph.
   */
  private Component frontend;
  private Component scaAssembly;
  private Component scaComponent;
  private Component interfaceSwitch;
  private Component javaInterface;
  private Component scaInterface;
  private Component implementationSwitch;
  private Component javaImplementation;
  private Component compositeImplementation;
  private Component fractalImplementation;
  private Component springImplementation;
  private Component osgiImplementation;
  private Component scriptImplementation;
  private Component scaImplementation;
  private Component domainManager;
  private Component domainInner;
  private Component domainOuter;
  private Component bindingProcess;
  private Component bindingSwitch;
  private Component bindingLocal;
  private Component bindingWs;
  private Component bindingRmi;
  private Component bindingRest;
  private Component bindingJsonRpc;
  private Component scaBinding;
  private Component scaProperty;
  private Component intentSwitch;
  private Component cache;
  private Component componentIntent;
  private Component serviceIntent;
  private Component referenceIntent;
  private Component scaIntent;
  private Component instance;
  private Component manager;
  private Component dispatcher;
  private Component modelParser;
  private Component modelResolver;
  private Component model;
  private Component assemblyFactory;
  private Component bindingFactory;
  private Component pluginResolverCore;
  private Component pluginResolver;
  private Component bindingFactoryComposite;
  private Component tinfi;
  private Component frascatiRuntime;
  /**
   * Root composite: the value newFcInstance returns and the only field read outside assemble.
   */
  private Component frascatiDomain;

  /**
   * Always throws, so this factory offers no content descriptor; a caller asking for one gets an
   * UnsupportedOperationException.
   */
  @Override
public Object getFcContentDesc() {
    throw new UnsupportedOperationException();
  }

  /**
   * Also always throws; this factory describes what it builds only through getFcInstanceType.
   */
  @Override
public Object getFcControllerDesc() {
    throw new UnsupportedOperationException();
  }

  // Instantiates, names, nests and binds every component of the domain assembly.
  private void assemble()
    throws Exception
  {
    // The three frontend attributes are set before the frontend is nested anywhere. All three are
    // strings, so the port is passed as "1099" rather than a number. Host, service name and port
    // are fixed here, and newFcInstance offers no way to supply other values.
    this.frontend = new DomainManagerFCprimitiveFC5e078020().newFcInstance();
    Fractal.getNameController(this.frontend).setFcName("frontend");
    ((DomainManagerAttributes)Fractal.getAttributeController(this.frontend)).setRmiServiceName("frascati");
    ((DomainManagerAttributes)Fractal.getAttributeController(this.frontend)).setHost("localhost");
    ((DomainManagerAttributes)Fractal.getAttributeController(this.frontend)).setPort("1099");
    // sca-assembly and sca-component are created here but are nested only later into "instance".
    // That composite also contains the interface, implementation, domain, binding, property and
    // intent composites, so it is built after them.
    this.scaAssembly = new ScaAssemblyImplFCprimitiveFCb904bbd0().newFcInstance();
    Fractal.getNameController(this.scaAssembly).setFcName("sca-assembly");
    this.scaComponent = new ScaComponentImplFCprimitiveFC9ce1ade8().newFcInstance();
    Fractal.getNameController(this.scaComponent).setFcName("sca-component");
    this.interfaceSwitch = new ScaInterfaceSwitchFCprimitiveFC817db32().newFcInstance();
    Fractal.getNameController(this.interfaceSwitch).setFcName("switch");
    this.javaInterface = new ScaJavaInterfaceImplFCprimitiveFC1dde93f7().newFcInstance();
    Fractal.getNameController(this.javaInterface).setFcName("java");
    // Each composite is built in the same order: create its children, create the composite, add
    // the children, then bind. The children are in the composite's content before any binding is
    // made, because Fractal's binding checks expect either siblings or a composite and its own
    // content.
    this.scaInterface = new compositeFC1dde93f7().newFcInstance();
    Fractal.getNameController(this.scaInterface).setFcName("sca-interface");
    Fractal.getContentController(this.scaInterface).addFcSubComponent(this.interfaceSwitch);
    Fractal.getContentController(this.scaInterface).addFcSubComponent(this.javaInterface);
    // Calling bindFc on a composite's own binding controller with one of its server interface
    // names exports that child's interface. Calls on sca-interface's "component-interface" go
    // straight to the switch, which reaches the java plugin through its "plugins-java" client.
    Fractal.getBindingController(this.scaInterface).bindFc("component-interface", this.interfaceSwitch.getFcInterface("component-interface"));
    Fractal.getBindingController(this.interfaceSwitch).bindFc("plugins-java", this.javaInterface.getFcInterface("component-interface"));
    // getFcInternalInterface returns the inside face of the composite's own "runtime" client. The
    // java plugin's runtime calls therefore leave sca-interface through that client, which is
    // bound further out once sca-interface sits in "instance".
    Fractal.getBindingController(this.javaInterface).bindFc("runtime", Fractal.getContentController(this.scaInterface).getFcInternalInterface("runtime"));
    // This switch is named "switcher", like the binding and intent switches, and "java" is also
    // the interface plugin's name. Each repeated name sits under a different parent composite, so
    // a lookup by name has to start from the right parent.
    this.implementationSwitch = new ScaImplementationSwitchFCprimitiveFC3c981f74().newFcInstance();
    Fractal.getNameController(this.implementationSwitch).setFcName("switcher");
    this.javaImplementation = new ScaJavaImplFCprimitiveFC447535().newFcInstance();
    Fractal.getNameController(this.javaImplementation).setFcName("java");
    this.compositeImplementation = new ScaCompositeImplFCprimitiveFC837b5cc().newFcInstance();
    Fractal.getNameController(this.compositeImplementation).setFcName("composite");
    this.fractalImplementation = new ScaFractalImplFCprimitiveFC447535().newFcInstance();
    Fractal.getNameController(this.fractalImplementation).setFcName("fractal");
    this.springImplementation = new ScaSpringImplFCprimitiveFC3b1a3f71().newFcInstance();
    Fractal.getNameController(this.springImplementation).setFcName("spring");
    this.osgiImplementation = new ScaOSGIImplFCprimitiveFC447535().newFcInstance();
    Fractal.getNameController(this.osgiImplementation).setFcName("osgi");
    this.scriptImplementation = new ScaScriptImplFCprimitiveFC447535().newFcInstance();
    Fractal.getNameController(this.scriptImplementation).setFcName("script");
    this.scaImplementation = new compositeFC1b7509d7().newFcInstance();
    Fractal.getNameController(this.scaImplementation).setFcName("sca-implementation");
    Fractal.getContentController(this.scaImplementation).addFcSubComponent(this.implementationSwitch);
    Fractal.getContentController(this.scaImplementation).addFcSubComponent(this.javaImplementation);
    Fractal.getContentController(this.scaImplementation).addFcSubComponent(this.compositeImplementation);
    Fractal.getContentController(this.scaImplementation).addFcSubComponent(this.fractalImplementation);
    Fractal.getContentController(this.scaImplementation).addFcSubComponent(this.springImplementation);
    Fractal.getContentController(this.scaImplementation).addFcSubComponent(this.osgiImplementation);
    Fractal.getContentController(this.scaImplementation).addFcSubComponent(this.scriptImplementation);
    // The composite exports the switch's "implementation" interface. The switch reaches each of
    // the six implementation kinds through a client named "implementations-" plus the kind; for
    // example, "implementations-osgi" goes to the osgi child.
    Fractal.getBindingController(this.scaImplementation).bindFc("implementation", this.implementationSwitch.getFcInterface("implementation"));
    Fractal.getBindingController(this.implementationSwitch).bindFc("implementations-java", this.javaImplementation.getFcInterface("implementation"));
    Fractal.getBindingController(this.implementationSwitch).bindFc("implementations-composite", this.compositeImplementation.getFcInterface("implementation"));
    Fractal.getBindingController(this.implementationSwitch).bindFc("implementations-fractal", this.fractalImplementation.getFcInterface("implementation"));
    Fractal.getBindingController(this.implementationSwitch).bindFc("implementations-spring", this.springImplementation.getFcInterface("implementation"));
    Fractal.getBindingController(this.implementationSwitch).bindFc("implementations-osgi", this.osgiImplementation.getFcInterface("implementation"));
    Fractal.getBindingController(this.implementationSwitch).bindFc("implementations-script", this.scriptImplementation.getFcInterface("implementation"));
    // The java, fractal, osgi and script plugins get "runtime" from the composite's internal side,
    // while the composite plugin gets "loader" and the spring plugin gets "generic-factory".
    Fractal.getBindingController(this.javaImplementation).bindFc("runtime", Fractal.getContentController(this.scaImplementation).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.fractalImplementation).bindFc("runtime", Fractal.getContentController(this.scaImplementation).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.osgiImplementation).bindFc("runtime", Fractal.getContentController(this.scaImplementation).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.scriptImplementation).bindFc("runtime", Fractal.getContentController(this.scaImplementation).getFcInternalInterface("runtime"));
    // The composite plugin's loader leaves sca-implementation through its "loader" client. That
    // client is bound to instance's internal "load", which leads to the dispatcher's "load", so
    // loading a nested composite passes through the same dispatcher that serves top-level loads.
    Fractal.getBindingController(this.compositeImplementation).bindFc("loader", Fractal.getContentController(this.scaImplementation).getFcInternalInterface("loader"));
    // The spring client is named "generic-factory" but is given the internal "runtime" interface,
    // so it is served by the same runtime chain as its sibling plugins.
    Fractal.getBindingController(this.springImplementation).bindFc("generic-factory", Fractal.getContentController(this.scaImplementation).getFcInternalInterface("runtime"));
    this.domainManager = new CompositeDomainImplFCprimitiveFC3430ce56().newFcInstance();
    Fractal.getNameController(this.domainManager).setFcName("domain-manager");
    // Two components carry the name "domain": this inner composite and the outer composite that
    // holds it together with the domain manager.
    this.domainInner = new compositeFCb62().newFcInstance();
    Fractal.getNameController(this.domainInner).setFcName("domain");
    this.domainOuter = new compositeFCb0c1806c().newFcInstance();
    Fractal.getNameController(this.domainOuter).setFcName("domain");
    Fractal.getContentController(this.domainOuter).addFcSubComponent(this.domainManager);
    Fractal.getContentController(this.domainOuter).addFcSubComponent(this.domainInner);
    // The outer "domain" exports the manager's "domain-management". The manager's "domain" client
    // targets the inner composite's "component" interface, the Component interface every Fractal
    // component offers, so the manager reaches the inner composite as a component rather than
    // through a business interface.
    Fractal.getBindingController(this.domainOuter).bindFc("domain-management", this.domainManager.getFcInterface("domain-management"));
    Fractal.getBindingController(this.domainManager).bindFc("domain", this.domainInner.getFcInterface("component"));
    // Binding calls enter at the process component and pass to the switcher. The switcher picks
    // one of five protocol components through its "bindings-" clients: local, ws, rmi, rest and
    // jsonrpc.
    this.bindingProcess = new ScaBindingProcessImplFCprimitiveFC1b94e072().newFcInstance();
    Fractal.getNameController(this.bindingProcess).setFcName("process");
    this.bindingSwitch = new ScaBindingSwitchFCprimitiveFC3fb361ed().newFcInstance();
    Fractal.getNameController(this.bindingSwitch).setFcName("switcher");
    this.bindingLocal = new ScaBindingLocalFCprimitiveFCa5f19e03().newFcInstance();
    Fractal.getNameController(this.bindingLocal).setFcName("local");
    this.bindingWs = new ScaBindingWsFCprimitiveFC8b7525ef().newFcInstance();
    Fractal.getNameController(this.bindingWs).setFcName("webservice");
    this.bindingRmi = new ScaBindingRMIFCprimitiveFC8b7525ef().newFcInstance();
    Fractal.getNameController(this.bindingRmi).setFcName("rmi");
    this.bindingRest = new ScaBindingRestFCprimitiveFC8b7525ef().newFcInstance();
    Fractal.getNameController(this.bindingRest).setFcName("rest");
    this.bindingJsonRpc = new ScaBindingJsonRpcFCprimitiveFC8b7525ef().newFcInstance();
    Fractal.getNameController(this.bindingJsonRpc).setFcName("jsonrpc");
    this.scaBinding = new compositeFC68c1ba4b().newFcInstance();
    Fractal.getNameController(this.scaBinding).setFcName("sca-binding");
    Fractal.getContentController(this.scaBinding).addFcSubComponent(this.bindingProcess);
    Fractal.getContentController(this.scaBinding).addFcSubComponent(this.bindingSwitch);
    Fractal.getContentController(this.scaBinding).addFcSubComponent(this.bindingLocal);
    Fractal.getContentController(this.scaBinding).addFcSubComponent(this.bindingWs);
    Fractal.getContentController(this.scaBinding).addFcSubComponent(this.bindingRmi);
    Fractal.getContentController(this.scaBinding).addFcSubComponent(this.bindingRest);
    Fractal.getContentController(this.scaBinding).addFcSubComponent(this.bindingJsonRpc);
    Fractal.getBindingController(this.scaBinding).bindFc("binding", this.bindingProcess.getFcInterface("binding"));
    Fractal.getBindingController(this.bindingProcess).bindFc("binding-switch", this.bindingSwitch.getFcInterface("binding-switch"));
    Fractal.getBindingController(this.bindingSwitch).bindFc("bindings-local", this.bindingLocal.getFcInterface("binding-protocol"));
    Fractal.getBindingController(this.bindingSwitch).bindFc("bindings-ws", this.bindingWs.getFcInterface("binding-protocol"));
    Fractal.getBindingController(this.bindingSwitch).bindFc("bindings-rmi", this.bindingRmi.getFcInterface("binding-protocol"));
    Fractal.getBindingController(this.bindingSwitch).bindFc("bindings-rest", this.bindingRest.getFcInterface("binding-protocol"));
    Fractal.getBindingController(this.bindingSwitch).bindFc("bindings-jsonrpc", this.bindingJsonRpc.getFcInterface("binding-protocol"));
    // The four remote protocols each get "binding-factory" and "runtime" from sca-binding's
    // internal side; the local protocol is bound to neither here.
    Fractal.getBindingController(this.bindingWs).bindFc("binding-factory", Fractal.getContentController(this.scaBinding).getFcInternalInterface("binding-factory"));
    Fractal.getBindingController(this.bindingWs).bindFc("runtime", Fractal.getContentController(this.scaBinding).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.bindingRmi).bindFc("binding-factory", Fractal.getContentController(this.scaBinding).getFcInternalInterface("binding-factory"));
    Fractal.getBindingController(this.bindingRmi).bindFc("runtime", Fractal.getContentController(this.scaBinding).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.bindingRest).bindFc("binding-factory", Fractal.getContentController(this.scaBinding).getFcInternalInterface("binding-factory"));
    Fractal.getBindingController(this.bindingRest).bindFc("runtime", Fractal.getContentController(this.scaBinding).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.bindingJsonRpc).bindFc("binding-factory", Fractal.getContentController(this.scaBinding).getFcInternalInterface("binding-factory"));
    Fractal.getBindingController(this.bindingJsonRpc).bindFc("runtime", Fractal.getContentController(this.scaBinding).getFcInternalInterface("runtime"));
    this.scaProperty = new ScaPropertyImplFCprimitiveFCb5ce5df0().newFcInstance();
    Fractal.getNameController(this.scaProperty).setFcName("sca-property");
    this.intentSwitch = new ScaIntentSwitchFCprimitiveFCf27d4748().newFcInstance();
    Fractal.getNameController(this.intentSwitch).setFcName("switcher");
    this.cache = new CacheImplFCprimitiveFCadeceb6e().newFcInstance();
    Fractal.getNameController(this.cache).setFcName("cache");
    this.componentIntent = new ComponentIntentFCprimitiveFCb1893d95().newFcInstance();
    Fractal.getNameController(this.componentIntent).setFcName("component-intent");
    this.serviceIntent = new ServiceIntentFCprimitiveFCb1893d95().newFcInstance();
    Fractal.getNameController(this.serviceIntent).setFcName("service-intent");
    this.referenceIntent = new ReferenceIntentFCprimitiveFCb1893d95().newFcInstance();
    Fractal.getNameController(this.referenceIntent).setFcName("reference-intent");
    this.scaIntent = new compositeFCf666a00f().newFcInstance();
    Fractal.getNameController(this.scaIntent).setFcName("sca-intent");
    Fractal.getContentController(this.scaIntent).addFcSubComponent(this.intentSwitch);
    Fractal.getContentController(this.scaIntent).addFcSubComponent(this.cache);
    Fractal.getContentController(this.scaIntent).addFcSubComponent(this.componentIntent);
    Fractal.getContentController(this.scaIntent).addFcSubComponent(this.serviceIntent);
    Fractal.getContentController(this.scaIntent).addFcSubComponent(this.referenceIntent);
    // Intent calls enter at the switcher, which fans out to the component, service and reference
    // intent handlers. All three handlers are bound to the same cache component.
    Fractal.getBindingController(this.scaIntent).bindFc("intent", this.intentSwitch.getFcInterface("intent"));
    Fractal.getBindingController(this.intentSwitch).bindFc("intents-component-intent", this.componentIntent.getFcInterface("intent"));
    Fractal.getBindingController(this.intentSwitch).bindFc("intents-service-intent", this.serviceIntent.getFcInterface("intent"));
    Fractal.getBindingController(this.intentSwitch).bindFc("intents-reference-intent", this.referenceIntent.getFcInterface("intent"));
    Fractal.getBindingController(this.componentIntent).bindFc("cache", this.cache.getFcInterface("cache"));
    Fractal.getBindingController(this.serviceIntent).bindFc("cache", this.cache.getFcInterface("cache"));
    Fractal.getBindingController(this.referenceIntent).bindFc("cache", this.cache.getFcInterface("cache"));
    // Within sca-intent, only the cache has client bindings leading out of the composite: "loader"
    // and "domain-management". Inside "instance" these resolve to instance's internal "load",
    // which leads to the dispatcher, and to the outer domain composite's "domain-management".
    Fractal.getBindingController(this.cache).bindFc("loader", Fractal.getContentController(this.scaIntent).getFcInternalInterface("loader"));
    Fractal.getBindingController(this.cache).bindFc("domain-management", Fractal.getContentController(this.scaIntent).getFcInternalInterface("domain-management"));
    // "instance" holds the eight composites and primitives built so far and exports only
    // sca-assembly's "assembly". sca-component acts as the hub, with clients to the interface,
    // implementation, binding, property and intent composites.
    this.instance = new compositeFC3fbcb30a().newFcInstance();
    Fractal.getNameController(this.instance).setFcName("instance");
    Fractal.getContentController(this.instance).addFcSubComponent(this.scaAssembly);
    Fractal.getContentController(this.instance).addFcSubComponent(this.scaComponent);
    Fractal.getContentController(this.instance).addFcSubComponent(this.scaInterface);
    Fractal.getContentController(this.instance).addFcSubComponent(this.scaImplementation);
    Fractal.getContentController(this.instance).addFcSubComponent(this.domainOuter);
    Fractal.getContentController(this.instance).addFcSubComponent(this.scaBinding);
    Fractal.getContentController(this.instance).addFcSubComponent(this.scaProperty);
    Fractal.getContentController(this.instance).addFcSubComponent(this.scaIntent);
    Fractal.getBindingController(this.instance).bindFc("assembly", this.scaAssembly.getFcInterface("assembly"));
    Fractal.getBindingController(this.scaAssembly).bindFc("components", this.scaComponent.getFcInterface("components"));
    Fractal.getBindingController(this.scaComponent).bindFc("component-interface", this.scaInterface.getFcInterface("component-interface"));
    Fractal.getBindingController(this.scaComponent).bindFc("implementation", this.scaImplementation.getFcInterface("implementation"));
    // Worked chain for "runtime": java interface plugin, then sca-interface's internal side and
    // its client, then instance's internal side and its client, then assembly-factory's internal
    // side and its client, and finally tinfi's "runtime". Each hop is a separate bindFc, made when
    // the enclosing composite is assembled.
    Fractal.getBindingController(this.scaComponent).bindFc("runtime", Fractal.getContentController(this.instance).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.scaInterface).bindFc("runtime", Fractal.getContentController(this.instance).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.scaImplementation).bindFc("runtime", Fractal.getContentController(this.instance).getFcInternalInterface("runtime"));
    // The name changes across this boundary: sca-implementation's client is "loader", but
    // instance's internal interface is "load".
    Fractal.getBindingController(this.scaImplementation).bindFc("loader", Fractal.getContentController(this.instance).getFcInternalInterface("load"));
    // instance re-exports the outer domain composite's "domain-management". sca-intent binds to
    // that same interface directly, as a sibling inside instance.
    Fractal.getBindingController(this.instance).bindFc("domain-management", this.domainOuter.getFcInterface("domain-management"));
    // sca-binding's "binding-factory" and "runtime" clients leave through instance's internal
    // side. Further out they lead to the binding-factory composite and to tinfi.
    Fractal.getBindingController(this.scaBinding).bindFc("binding-factory", Fractal.getContentController(this.instance).getFcInternalInterface("binding-factory"));
    Fractal.getBindingController(this.scaBinding).bindFc("runtime", Fractal.getContentController(this.instance).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.scaComponent).bindFc("binding", this.scaBinding.getFcInterface("binding"));
    Fractal.getBindingController(this.scaComponent).bindFc("property", this.scaProperty.getFcInterface("property"));
    Fractal.getBindingController(this.scaIntent).bindFc("domain-management", this.domainOuter.getFcInterface("domain-management"));
    Fractal.getBindingController(this.scaIntent).bindFc("loader", Fractal.getContentController(this.instance).getFcInternalInterface("load"));
    Fractal.getBindingController(this.scaComponent).bindFc("intent", this.scaIntent.getFcInterface("intent"));
    // The dispatcher wraps a single manager and exports its "load". The manager's model, assembly
    // and runtime clients leave through the dispatcher's internal side and are bound once the
    // dispatcher sits beside model and instance.
    this.manager = new ManagerImplFCprimitiveFC4d9f8cb6().newFcInstance();
    Fractal.getNameController(this.manager).setFcName("manager");
    this.dispatcher = new compositeFC4d9f8cb6().newFcInstance();
    Fractal.getNameController(this.dispatcher).setFcName("dispatcher");
    Fractal.getContentController(this.dispatcher).addFcSubComponent(this.manager);
    Fractal.getBindingController(this.dispatcher).bindFc("load", this.manager.getFcInterface("load"));
    Fractal.getBindingController(this.manager).bindFc("model", Fractal.getContentController(this.dispatcher).getFcInternalInterface("model"));
    Fractal.getBindingController(this.manager).bindFc("assembly", Fractal.getContentController(this.dispatcher).getFcInternalInterface("assembly"));
    Fractal.getBindingController(this.manager).bindFc("runtime", Fractal.getContentController(this.dispatcher).getFcInternalInterface("runtime"));
    this.modelParser = new ParserComponentFCprimitiveFC4b065916().newFcInstance();
    Fractal.getNameController(this.modelParser).setFcName("model");
    this.modelResolver = new ModelResolverFCprimitiveFC2041a647().newFcInstance();
    Fractal.getNameController(this.modelResolver).setFcName("resolver");
    this.model = new compositeFCd41d0786().newFcInstance();
    Fractal.getNameController(this.model).setFcName("model");
    Fractal.getContentController(this.model).addFcSubComponent(this.modelParser);
    Fractal.getContentController(this.model).addFcSubComponent(this.modelResolver);
    // Requests on the model composite's "model" interface go to the resolver first. The resolver
    // forwards them to the parser through its "resolve" client; the parser is also named "model",
    // like the composite around it.
    Fractal.getBindingController(this.model).bindFc("model", this.modelResolver.getFcInterface("model"));
    Fractal.getBindingController(this.modelResolver).bindFc("resolve", this.modelParser.getFcInterface("model"));
    // The resolver is the only child of the model composite bound to "runtime". The composite's
    // own runtime client is bound once it is inside assembly-factory.
    Fractal.getBindingController(this.modelResolver).bindFc("runtime", Fractal.getContentController(this.model).getFcInternalInterface("runtime"));
    this.assemblyFactory = new compositeFC540ee709().newFcInstance();
    Fractal.getNameController(this.assemblyFactory).setFcName("assembly-factory");
    Fractal.getContentController(this.assemblyFactory).addFcSubComponent(this.instance);
    Fractal.getContentController(this.assemblyFactory).addFcSubComponent(this.dispatcher);
    Fractal.getContentController(this.assemblyFactory).addFcSubComponent(this.model);
    // This binding must wait until model is a child of assembly-factory, because its target is
    // assembly-factory's internal interface.
    Fractal.getBindingController(this.model).bindFc("runtime", Fractal.getContentController(this.assemblyFactory).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.assemblyFactory).bindFc("load", this.dispatcher.getFcInterface("load"));
    Fractal.getBindingController(this.dispatcher).bindFc("model", this.model.getFcInterface("model"));
    Fractal.getBindingController(this.dispatcher).bindFc("runtime", Fractal.getContentController(this.assemblyFactory).getFcInternalInterface("runtime"));
    // The dispatcher and instance are bound in both directions: the dispatcher's "assembly" calls
    // instance, and instance's "load" calls the dispatcher. This cycle is how the composite
    // implementation plugin's loads return to the dispatcher.
    Fractal.getBindingController(this.dispatcher).bindFc("assembly", this.instance.getFcInterface("assembly"));
    Fractal.getBindingController(this.instance).bindFc("load", this.dispatcher.getFcInterface("load"));
    Fractal.getBindingController(this.instance).bindFc("runtime", Fractal.getContentController(this.assemblyFactory).getFcInternalInterface("runtime"));
    Fractal.getBindingController(this.instance).bindFc("binding-factory", Fractal.getContentController(this.assemblyFactory).getFcInternalInterface("binding-factory"));
    // assembly-factory exports instance's "domain-management", which instance takes from the outer
    // domain composite, which takes it from the domain manager: three exports deep.
    Fractal.getBindingController(this.assemblyFactory).bindFc("domain-management", this.instance.getFcInterface("domain-management"));
    // The binding factory resolves plugins through the PluginResolver composite, which only
    // exports its single core child. The outer "binding-factory" composite in turn exports the
    // factory's interface.
    this.bindingFactory = new BindingFactoryImplFCprimitiveFC466cdd36().newFcInstance();
    Fractal.getNameController(this.bindingFactory).setFcName("BindingFactory");
    this.pluginResolverCore = new PluginResolverImplFCprimitiveFCaed02dab().newFcInstance();
    Fractal.getNameController(this.pluginResolverCore).setFcName("PluginResolverCore");
    this.pluginResolver = new compositeFCbeaa941e().newFcInstance();
    Fractal.getNameController(this.pluginResolver).setFcName("PluginResolver");
    Fractal.getContentController(this.pluginResolver).addFcSubComponent(this.pluginResolverCore);
    Fractal.getBindingController(this.pluginResolver).bindFc("plugin-resolver", this.pluginResolverCore.getFcInterface("plugin-resolver"));
    this.bindingFactoryComposite = new compositeFCf8921bec().newFcInstance();
    Fractal.getNameController(this.bindingFactoryComposite).setFcName("binding-factory");
    Fractal.getContentController(this.bindingFactoryComposite).addFcSubComponent(this.bindingFactory);
    Fractal.getContentController(this.bindingFactoryComposite).addFcSubComponent(this.pluginResolver);
    Fractal.getBindingController(this.bindingFactory).bindFc("plugin-resolver", this.pluginResolver.getFcInterface("plugin-resolver"));
    Fractal.getBindingController(this.bindingFactoryComposite).bindFc("binding-factory", this.bindingFactory.getFcInterface("binding-factory"));
    // tinfi is a single primitive whose "runtime" and "bralara" interfaces serve the whole
    // assembly.
    this.tinfi = new RuntimeFCprimitiveFC330c2d58().newFcInstance();
    Fractal.getNameController(this.tinfi).setFcName("tinfi");
    this.frascatiRuntime = new compositeFC8b357a8c().newFcInstance();
    Fractal.getNameController(this.frascatiRuntime).setFcName("frascati-runtime");
    Fractal.getContentController(this.frascatiRuntime).addFcSubComponent(this.assemblyFactory);
    Fractal.getContentController(this.frascatiRuntime).addFcSubComponent(this.bindingFactoryComposite);
    Fractal.getContentController(this.frascatiRuntime).addFcSubComponent(this.tinfi);
    // frascati-runtime exports five interfaces from three children: "load" and "domain-management"
    // from assembly-factory, "bralara" and "runtime" from tinfi, and "binding" from the
    // binding-factory composite.
    Fractal.getBindingController(this.frascatiRuntime).bindFc("load", this.assemblyFactory.getFcInterface("load"));
    Fractal.getBindingController(this.frascatiRuntime).bindFc("bralara", this.tinfi.getFcInterface("bralara"));
    Fractal.getBindingController(this.frascatiRuntime).bindFc("runtime", this.tinfi.getFcInterface("runtime"));
    Fractal.getBindingController(this.frascatiRuntime).bindFc("binding", this.bindingFactoryComposite.getFcInterface("binding-factory"));
    Fractal.getBindingController(this.frascatiRuntime).bindFc("domain-management", this.assemblyFactory.getFcInterface("domain-management"));
    // These two bindings end assembly-factory's outward chains. Every nested "runtime" ends at
    // tinfi and every nested "binding-factory" ends at the binding factory, both siblings of
    // assembly-factory.
    Fractal.getBindingController(this.assemblyFactory).bindFc("runtime", this.tinfi.getFcInterface("runtime"));
    Fractal.getBindingController(this.assemblyFactory).bindFc("binding-factory", this.bindingFactoryComposite.getFcInterface("binding-factory"));
    // The root holds only frontend and frascati-runtime, and its name is the full class name
    // string.
    this.frascatiDomain = new compositeFC9f26eec1().newFcInstance();
    Fractal.getNameController(this.frascatiDomain).setFcName("org.ow2.frascati.factory.FrascatiDomain");
    Fractal.getContentController(this.frascatiDomain).addFcSubComponent(this.frontend);
    Fractal.getContentController(this.frascatiDomain).addFcSubComponent(this.frascatiRuntime);
    // The root's two exported interfaces match by name those declared in getFcInstanceType.
    // frontend serves "domain" from its own interface named "domain-frascati".
    Fractal.getBindingController(this.frascatiDomain).bindFc("domain", this.frontend.getFcInterface("domain-frascati"));
    Fractal.getBindingController(this.frascatiDomain).bindFc("domain-config", this.frontend.getFcInterface("domain-config"));
    // Each of frontend's five clients is bound to the frascati-runtime export of the same name;
    // these are the last bindings made. assemble makes no lifecycle controller call, so no
    // component is started here.
    Fractal.getBindingController(this.frontend).bindFc("domain-management", this.frascatiRuntime.getFcInterface("domain-management"));
    Fractal.getBindingController(this.frontend).bindFc("load", this.frascatiRuntime.getFcInterface("load"));
    Fractal.getBindingController(this.frontend).bindFc("bralara", this.frascatiRuntime.getFcInterface("bralara"));
    Fractal.getBindingController(this.frontend).bindFc("binding", this.frascatiRuntime.getFcInterface("binding"));
    Fractal.getBindingController(this.frontend).bindFc("runtime", this.frascatiRuntime.getFcInterface("runtime"));
  }

  /**
   * Each call runs assemble again and returns the new root, so each call yields a separate graph
   * of fresh components.
   */
  @Override
public Component newFcInstance()
    throws InstantiationException
  {
    try
    {
      assemble();
    } catch (InstantiationException e) {
      // InstantiationException and unchecked exceptions pass through unchanged. The catch order
      // matters, because the last block catches every remaining Exception.
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Any other checked exception is wrapped so the method keeps its declared
      // InstantiationException. This covers a NoSuchInterfaceException from getFcInterface or a
      // checked failure from bindFc or addFcSubComponent. The message is the class name, a colon
      // and the original message: a NoSuchInterfaceException with message "x" gives
      // "org.objectweb.fractal.api.NoSuchInterfaceException: x", and a null message gives text
      // ending in "null".
      throw new ChainedInstantiationException(e, null, e.getClass().getName() + ": " + e.getMessage());
    }
    // Reached only when assemble completes. On failure nothing is returned, and the fields keep
    // whatever part of the graph was built before the error.
    return this.frascatiDomain;
  }

  /**
   * Builds a new type object on every call; it declares the two server interfaces that the root
   * exports.
   */
  @Override
public Type getFcInstanceType() {
    try {
      // The three false flags are, in order, isClient, isOptional and isCollection, so both
      // interfaces are mandatory, single server interfaces.
      return new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("domain", "org.ow2.frascati.factory.runtime.domain.api.Domain", false, false, false), new BasicInterfaceType("domain-config", "org.ow2.frascati.factory.runtime.domain.api.DomainConfig", false, false, false) });
    }
    catch (InstantiationException e)
    {
      // BasicComponentType's constructor declares InstantiationException, which getFcInstanceType
      // cannot throw, so it is wrapped in an unchecked exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }
}
