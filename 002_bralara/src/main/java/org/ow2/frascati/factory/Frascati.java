/*
 * Builds a nested tree of Fractal components on each newFcInstance call and returns its root
 * composite, which is how this class serves as a Fractal Factory. assemble creates every primitive
 * and composite through its own factory class and names it. It then places each one inside its
 * parent with a content controller and connects interfaces with binding controllers. The work goes
 * bottom-up, so every parent exists before children are added to it or bound to its internal
 * interfaces. The root serves a load interface, which reaches the manager inside the dispatcher,
 * and a runtime interface served by tinfi. Runtime and binding-factory requests from inner
 * plug-ins climb through each enclosing composite up to tinfi and the binding-factory composite.
 */
package org.ow2.frascati.factory;

import bralara.generated.compositeFC1b7509d7;
import bralara.generated.compositeFC1dde93f7;
import bralara.generated.compositeFC368f63af;
import bralara.generated.compositeFC3fbcb30a;
import bralara.generated.compositeFC4d9f8cb6;
import bralara.generated.compositeFC540ee709;
import bralara.generated.compositeFC68c1ba4b;
import bralara.generated.compositeFCb0c1806c;
import bralara.generated.compositeFCb62;
import bralara.generated.compositeFCbeaa941e;
import bralara.generated.compositeFCd41d0786;
import bralara.generated.compositeFCf666a00f;
import bralara.generated.compositeFCf8921bec;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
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
import org.ow2.frascati.factory.core.instance.runtime.TinfiRuntimeFCprimitiveFC95dc7658;
import org.ow2.frascati.factory.core.parser.ParserComponentFCprimitiveFC4b065916;
import org.ow2.frascati.factory.core.parser.util.ModelResolverFCprimitiveFC2041a647;

/**
 * Class of the FraSCAti component.
 */
public class Frascati implements Factory {

	/**
	 * Each field holds one component of the most recent tree built by assemble. A later
	 * newFcInstance call overwrites all of them, and only frascati is handed out. If assembly
	 * fails partway, the fields keep whatever was created before the failure.
	 */
	private Component assembly;
	private Component component;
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
	private Component domainComponent;
	private Component domain;
	private Component bindingProcess;
	private Component bindingSwitch;
	private Component bindingLocal;
	private Component bindingWebservice;
	private Component bindingRmi;
	private Component bindingRest;
	private Component bindingJsonrpc;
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
	private Component parser;
	private Component modelResolver;
	private Component model;
	private Component assemblyFactory;
	private Component bindingFactoryCore;
	private Component pluginResolverCore;
	private Component pluginResolver;
	private Component bindingFactory;
	private Component tinfi;
	/**
	 * Root of the tree and the value newFcInstance returns; every other field is reachable from it
	 * as a direct or nested subcomponent.
	 */
	private Component frascati;

	/**
	 * Content descriptors are not supported; a caller inspecting this factory can rely only on
	 * getFcInstanceType and newFcInstance.
	 */
	public Object getFcContentDesc() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Controller descriptors are likewise unsupported and always raise
	 * UnsupportedOperationException.
	 */
	public Object getFcControllerDesc() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Every step follows create, name, add to parent, then bind. A subcomponent must exist before
	 * addFcSubComponent, and a composite must exist before a child binds to its
	 * getFcInternalInterface. Moving a block above the one that creates its parent would fail. Any
	 * checked exception from the Fractal calls propagates to newFcInstance, which converts it.
	 */
	private void assemble() throws Exception{
		// Create the assembly component
		assembly = new ScaAssemblyImplFCprimitiveFCb904bbd0().newFcInstance();
		// Names are not unique across the tree: java, switcher, domain and model each appear more
		// than once in different places, so a name alone does not identify a component.
		Fractal.getNameController(assembly).setFcName("sca-assembly");
		// Create the sca-component component
		component = new ScaComponentImplFCprimitiveFC9ce1ade8().newFcInstance();
		Fractal.getNameController(component).setFcName("sca-component");
		// Create the switch component
		interfaceSwitch = new ScaInterfaceSwitchFCprimitiveFC817db32().newFcInstance();
		Fractal.getNameController(interfaceSwitch).setFcName("switch");
		// Create the java component
		javaInterface = new ScaJavaInterfaceImplFCprimitiveFC1dde93f7().newFcInstance();
		Fractal.getNameController(javaInterface).setFcName("java");
		// Create the sca-interface component
		scaInterface = new compositeFC1dde93f7().newFcInstance();
		// sca-interface holds the interface switch and the java interface plug-in; outside code
		// reaches them only through this composite's component-interface.
		Fractal.getNameController(scaInterface).setFcName("sca-interface");
		// Add the sub components to sca-interface
		Fractal.getContentController(scaInterface).addFcSubComponent(interfaceSwitch);
		// Both children are added first so the bindings below connect components inside the same
		// composite. Calling bindFc on the composite itself with its own interface name, as the
		// next line does, routes that interface of the composite to a subcomponent's interface.
		Fractal.getContentController(scaInterface).addFcSubComponent(javaInterface);
		// Bind component-interface bindings
		Fractal.getBindingController(scaInterface).bindFc("component-interface",interfaceSwitch.getFcInterface("component-interface"));
		// The switch reaches the java interface plug-in through its plugins-java client; a new
		// interface plug-in would need its own create, add and bind steps here.
		Fractal.getBindingController(interfaceSwitch).bindFc("plugins-java",javaInterface.getFcInterface("component-interface"));
		// Bind runtime to sca-interface
		Fractal.getBindingController(javaInterface).bindFc("runtime",Fractal.getContentController(scaInterface).getFcInternalInterface("runtime"));
		// Create the switcher component
		implementationSwitch = new ScaImplementationSwitchFCprimitiveFC3c981f74().newFcInstance();
		Fractal.getNameController(implementationSwitch).setFcName("switcher");
		// Create the java component
		javaImplementation = new ScaJavaImplFCprimitiveFC447535().newFcInstance();
		Fractal.getNameController(javaImplementation).setFcName("java");
		// Create the composite component
		compositeImplementation = new ScaCompositeImplFCprimitiveFC837b5cc().newFcInstance();
		Fractal.getNameController(compositeImplementation).setFcName("composite");
		// Create the fractal component
		fractalImplementation = new ScaFractalImplFCprimitiveFC447535().newFcInstance();
		Fractal.getNameController(fractalImplementation).setFcName("fractal");
		// Create the spring component
		springImplementation = new ScaSpringImplFCprimitiveFC3b1a3f71().newFcInstance();
		Fractal.getNameController(springImplementation).setFcName("spring");
		// Create the osgi component
		osgiImplementation = new ScaOSGIImplFCprimitiveFC447535().newFcInstance();
		Fractal.getNameController(osgiImplementation).setFcName("osgi");
		// Create the script component
		scriptImplementation = new ScaScriptImplFCprimitiveFC447535().newFcInstance();
		Fractal.getNameController(scriptImplementation).setFcName("script");
		// Create the sca-implementation component
		scaImplementation = new compositeFC1b7509d7().newFcInstance();
		// sca-implementation groups one switcher and six implementation plug-ins; the composite's
		// implementation interface is routed to the switcher.
		Fractal.getNameController(scaImplementation).setFcName("sca-implementation");
		// Add the sub components to sca-implementation
		Fractal.getContentController(scaImplementation).addFcSubComponent(implementationSwitch);
		// All six plug-ins must be children of sca-implementation before the switcher can be bound
		// to them.
		Fractal.getContentController(scaImplementation).addFcSubComponent(javaImplementation);
		Fractal.getContentController(scaImplementation).addFcSubComponent(compositeImplementation);
		Fractal.getContentController(scaImplementation).addFcSubComponent(fractalImplementation);
		Fractal.getContentController(scaImplementation).addFcSubComponent(springImplementation);
		Fractal.getContentController(scaImplementation).addFcSubComponent(osgiImplementation);
		Fractal.getContentController(scaImplementation).addFcSubComponent(scriptImplementation);
		// Bind client interface
		Fractal.getBindingController(scaImplementation).bindFc("implementation",implementationSwitch.getFcInterface("implementation"));
		// The switcher has one client per implementation kind, named implementations-java through
		// implementations-script, and each one is bound to that plug-in's implementation
		// interface. Adding a kind means creating the component, adding it above and binding it
		// here.
		Fractal.getBindingController(implementationSwitch).bindFc("implementations-java",javaImplementation.getFcInterface("implementation"));
		Fractal.getBindingController(implementationSwitch).bindFc("implementations-composite",compositeImplementation.getFcInterface("implementation"));
		Fractal.getBindingController(implementationSwitch).bindFc("implementations-fractal",fractalImplementation.getFcInterface("implementation"));
		Fractal.getBindingController(implementationSwitch).bindFc("implementations-spring",springImplementation.getFcInterface("implementation"));
		Fractal.getBindingController(implementationSwitch).bindFc("implementations-osgi",osgiImplementation.getFcInterface("implementation"));
		Fractal.getBindingController(implementationSwitch).bindFc("implementations-script",scriptImplementation.getFcInterface("implementation"));
		// Bind dependencies
		Fractal.getBindingController(javaImplementation).bindFc("runtime",Fractal.getContentController(scaImplementation).getFcInternalInterface("runtime"));
		// A child bound to its parent's internal runtime interface sends calls out through the
		// parent's own runtime interface. Traced upward, fractal's runtime goes to
		// sca-implementation's internal side, then to instance's internal side, then to
		// assembly-factory's internal side, and finally to tinfi's runtime. Each link is made
		// further down.
		Fractal.getBindingController(fractalImplementation).bindFc("runtime",Fractal.getContentController(scaImplementation).getFcInternalInterface("runtime"));
		Fractal.getBindingController(osgiImplementation).bindFc("runtime",Fractal.getContentController(scaImplementation).getFcInternalInterface("runtime"));
		Fractal.getBindingController(scriptImplementation).bindFc("runtime",Fractal.getContentController(scaImplementation).getFcInternalInterface("runtime"));
		// Of the six plug-ins, only the composite plug-in takes loader, through the parent's
		// internal loader interface; it receives no runtime binding.
		Fractal.getBindingController(compositeImplementation).bindFc("loader",Fractal.getContentController(scaImplementation).getFcInternalInterface("loader"));
		// The spring plug-in's generic-factory client is connected to the same internal runtime
		// interface the other plug-ins use, so it reaches whatever sca-implementation's runtime is
		// bound to.
		Fractal.getBindingController(springImplementation).bindFc("generic-factory",Fractal.getContentController(scaImplementation).getFcInternalInterface("runtime"));
		// Create the domain-manager component
		domainManager = new CompositeDomainImplFCprimitiveFC3430ce56().newFcInstance();
		// domain-manager is wired below to the inner domain component and is the target of the
		// domain composite's domain-management interface.
		Fractal.getNameController(domainManager).setFcName("domain-manager");
		// Create the domain component
		domainComponent = new compositeFCb62().newFcInstance();
		// This inner component and the enclosing composite are both named domain; they differ only
		// by nesting.
		Fractal.getNameController(domainComponent).setFcName("domain");
		// Create the compositeDomain component
		domain = new compositeFCb0c1806c().newFcInstance();
		Fractal.getNameController(domain).setFcName("domain");
		// Add the sub components to domain
		Fractal.getContentController(domain).addFcSubComponent(domainManager);
		// Both children must be inside the domain composite before domain-manager can be bound to
		// the inner component.
		Fractal.getContentController(domain).addFcSubComponent(domainComponent);
		// Bind client interface
		Fractal.getBindingController(domain).bindFc("domain-management",domainManager.getFcInterface("domain-management"));
		// Bind dependencies
		Fractal.getBindingController(domainManager).bindFc("domain",domainComponent.getFcInterface("component"));
		// Create the process component
		bindingProcess = new ScaBindingProcessImplFCprimitiveFC1b94e072().newFcInstance();
		// Calls entering sca-binding pass from process to the switcher and then to one protocol
		// component.
		Fractal.getNameController(bindingProcess).setFcName("process");
		// Create the switcher component
		bindingSwitch = new ScaBindingSwitchFCprimitiveFC3fb361ed().newFcInstance();
		Fractal.getNameController(bindingSwitch).setFcName("switcher");
		// Create the local component
		bindingLocal = new ScaBindingLocalFCprimitiveFCa5f19e03().newFcInstance();
		Fractal.getNameController(bindingLocal).setFcName("local");
		// Create the webservice component
		bindingWebservice = new ScaBindingWsFCprimitiveFC8b7525ef().newFcInstance();
		Fractal.getNameController(bindingWebservice).setFcName("webservice");
		// Create the rmi component
		bindingRmi = new ScaBindingRMIFCprimitiveFC8b7525ef().newFcInstance();
		Fractal.getNameController(bindingRmi).setFcName("rmi");
		// Create the rest component
		bindingRest = new ScaBindingRestFCprimitiveFC8b7525ef().newFcInstance();
		Fractal.getNameController(bindingRest).setFcName("rest");
		// Create the jsonrpc component
		bindingJsonrpc = new ScaBindingJsonRpcFCprimitiveFC8b7525ef().newFcInstance();
		Fractal.getNameController(bindingJsonrpc).setFcName("jsonrpc");
		// Create the sca-binding component
		scaBinding = new compositeFC68c1ba4b().newFcInstance();
		// sca-binding gathers the pipeline and the five protocol components, and exposes only the
		// binding interface.
		Fractal.getNameController(scaBinding).setFcName("sca-binding");
		// Add the sub components to sca-binding
		Fractal.getContentController(scaBinding).addFcSubComponent(bindingProcess);
		Fractal.getContentController(scaBinding).addFcSubComponent(bindingSwitch);
		Fractal.getContentController(scaBinding).addFcSubComponent(bindingLocal);
		Fractal.getContentController(scaBinding).addFcSubComponent(bindingWebservice);
		Fractal.getContentController(scaBinding).addFcSubComponent(bindingRmi);
		Fractal.getContentController(scaBinding).addFcSubComponent(bindingRest);
		Fractal.getContentController(scaBinding).addFcSubComponent(bindingJsonrpc);
		// Bind client interface
		Fractal.getBindingController(scaBinding).bindFc("binding",bindingProcess.getFcInterface("binding"));
		// process forwards to the switcher through binding-switch; the switcher's binding-switch
		// interface is its only entry from inside the pipeline.
		Fractal.getBindingController(bindingProcess).bindFc("binding-switch",bindingSwitch.getFcInterface("binding-switch"));
		// Each bindings-* client of the switcher is bound to one protocol's binding-protocol
		// interface: local, ws, rmi, rest and jsonrpc.
		Fractal.getBindingController(bindingSwitch).bindFc("bindings-local",bindingLocal.getFcInterface("binding-protocol"));
		Fractal.getBindingController(bindingSwitch).bindFc("bindings-ws",bindingWebservice.getFcInterface("binding-protocol"));
		Fractal.getBindingController(bindingSwitch).bindFc("bindings-rmi",bindingRmi.getFcInterface("binding-protocol"));
		Fractal.getBindingController(bindingSwitch).bindFc("bindings-rest",bindingRest.getFcInterface("binding-protocol"));
		Fractal.getBindingController(bindingSwitch).bindFc("bindings-jsonrpc",bindingJsonrpc.getFcInterface("binding-protocol"));
		// Bind dependencies
		Fractal.getBindingController(bindingWebservice).bindFc("binding-factory",Fractal.getContentController(scaBinding).getFcInternalInterface("binding-factory"));
		// Only the four remote protocols get binding-factory and runtime, through sca-binding's
		// internal side; local receives neither. The binding-factory path is completed at the
		// instance and assembly-factory levels.
		Fractal.getBindingController(bindingWebservice).bindFc("runtime",Fractal.getContentController(scaBinding).getFcInternalInterface("runtime"));
		Fractal.getBindingController(bindingRmi).bindFc("binding-factory",Fractal.getContentController(scaBinding).getFcInternalInterface("binding-factory"));
		Fractal.getBindingController(bindingRmi).bindFc("runtime",Fractal.getContentController(scaBinding).getFcInternalInterface("runtime"));
		Fractal.getBindingController(bindingRest).bindFc("binding-factory",Fractal.getContentController(scaBinding).getFcInternalInterface("binding-factory"));
		Fractal.getBindingController(bindingRest).bindFc("runtime",Fractal.getContentController(scaBinding).getFcInternalInterface("runtime"));
		Fractal.getBindingController(bindingJsonrpc).bindFc("binding-factory",Fractal.getContentController(scaBinding).getFcInternalInterface("binding-factory"));
		Fractal.getBindingController(bindingJsonrpc).bindFc("runtime",Fractal.getContentController(scaBinding).getFcInternalInterface("runtime"));
		// Create the sca-property component
		scaProperty = new ScaPropertyImplFCprimitiveFCb5ce5df0().newFcInstance();
		// sca-property has no outgoing bindings; it is reached only through sca-component's
		// property client.
		Fractal.getNameController(scaProperty).setFcName("sca-property");
		// Create the switcher component
		intentSwitch = new ScaIntentSwitchFCprimitiveFCf27d4748().newFcInstance();
		Fractal.getNameController(intentSwitch).setFcName("switcher");
		// Create the cache component
		cache = new CacheImplFCprimitiveFCadeceb6e().newFcInstance();
		Fractal.getNameController(cache).setFcName("cache");
		// Create the component-intent component
		componentIntent = new ComponentIntentFCprimitiveFCb1893d95().newFcInstance();
		Fractal.getNameController(componentIntent).setFcName("component-intent");
		// Create the service-intent component
		serviceIntent = new ServiceIntentFCprimitiveFCb1893d95().newFcInstance();
		Fractal.getNameController(serviceIntent).setFcName("service-intent");
		// Create the reference-intent component
		referenceIntent = new ReferenceIntentFCprimitiveFCb1893d95().newFcInstance();
		Fractal.getNameController(referenceIntent).setFcName("reference-intent");
		// Create the sca-intent component
		scaIntent = new compositeFCf666a00f().newFcInstance();
		// sca-intent routes its intent interface to the switcher, which fans out to the component,
		// service and reference intent handlers.
		Fractal.getNameController(scaIntent).setFcName("sca-intent");
		// Add the sub components to sca-intent
		Fractal.getContentController(scaIntent).addFcSubComponent(intentSwitch);
		Fractal.getContentController(scaIntent).addFcSubComponent(cache);
		Fractal.getContentController(scaIntent).addFcSubComponent(componentIntent);
		Fractal.getContentController(scaIntent).addFcSubComponent(serviceIntent);
		Fractal.getContentController(scaIntent).addFcSubComponent(referenceIntent);
		// Bind client interface
		Fractal.getBindingController(scaIntent).bindFc("intent",intentSwitch.getFcInterface("intent"));
		// The three intents-* clients of the switcher each go to one intent handler's intent
		// interface.
		Fractal.getBindingController(intentSwitch).bindFc("intents-component-intent",componentIntent.getFcInterface("intent"));
		Fractal.getBindingController(intentSwitch).bindFc("intents-service-intent",serviceIntent.getFcInterface("intent"));
		Fractal.getBindingController(intentSwitch).bindFc("intents-reference-intent",referenceIntent.getFcInterface("intent"));
		// Bind links
		Fractal.getBindingController(componentIntent).bindFc("cache",cache.getFcInterface("cache"));
		// All three intent handlers share the single cache instance, so state kept in the cache is
		// common to component, service and reference intents.
		Fractal.getBindingController(serviceIntent).bindFc("cache",cache.getFcInterface("cache"));
		Fractal.getBindingController(referenceIntent).bindFc("cache",cache.getFcInterface("cache"));
		// Bind dependencies
		Fractal.getBindingController(cache).bindFc("loader",Fractal.getContentController(scaIntent).getFcInternalInterface("loader"));
		// The cache takes loader and domain-management from sca-intent's internal side. These are
		// connected outward further down to instance's load and to the domain composite.
		Fractal.getBindingController(cache).bindFc("domain-management",Fractal.getContentController(scaIntent).getFcInternalInterface("domain-management"));
		// Create the instance component
		instance = new compositeFC3fbcb30a().newFcInstance();
		// instance gathers eight subsystems, and its assembly interface is routed to sca-assembly.
		Fractal.getNameController(instance).setFcName("instance");
		// Add the sub components to instance
		Fractal.getContentController(instance).addFcSubComponent(assembly);
		// All eight subsystems must be children of instance before they can be wired to each other
		// or to instance's internal interfaces.
		Fractal.getContentController(instance).addFcSubComponent(component);
		Fractal.getContentController(instance).addFcSubComponent(scaInterface);
		Fractal.getContentController(instance).addFcSubComponent(scaImplementation);
		Fractal.getContentController(instance).addFcSubComponent(domain);
		Fractal.getContentController(instance).addFcSubComponent(scaBinding);
		Fractal.getContentController(instance).addFcSubComponent(scaProperty);
		Fractal.getContentController(instance).addFcSubComponent(scaIntent);
		// Bind client interface
		Fractal.getBindingController(instance).bindFc("assembly",assembly.getFcInterface("assembly"));
		// Bind links
		Fractal.getBindingController(assembly).bindFc("components",component.getFcInterface("components"));
		// sca-component is the hub of instance. Besides being reached from sca-assembly through
		// components, it calls out to component-interface, implementation, and further below to
		// binding, property and intent.
		Fractal.getBindingController(component).bindFc("component-interface",scaInterface.getFcInterface("component-interface"));
		Fractal.getBindingController(component).bindFc("implementation",scaImplementation.getFcInterface("implementation"));
		// Bind dependencies
		Fractal.getBindingController(component).bindFc("runtime",Fractal.getContentController(instance).getFcInternalInterface("runtime"));
		// sca-interface, sca-component and sca-implementation all take runtime from instance's
		// internal side, which instance itself later binds to assembly-factory.
		Fractal.getBindingController(scaInterface).bindFc("runtime",Fractal.getContentController(instance).getFcInternalInterface("runtime"));
		Fractal.getBindingController(scaImplementation).bindFc("runtime",Fractal.getContentController(instance).getFcInternalInterface("runtime"));
		// Traced, the composite plug-in's loader reaches sca-implementation's internal loader,
		// then this binding to instance's internal load. Instance's load is then bound to the
		// dispatcher's load, which is routed to the manager.
		Fractal.getBindingController(scaImplementation).bindFc("loader",Fractal.getContentController(instance).getFcInternalInterface("load"));
		// instance's domain-management interface goes to the domain composite; assembly-factory
		// later routes its own domain-management to this interface.
		Fractal.getBindingController(instance).bindFc("domain-management",domain.getFcInterface("domain-management"));
		// Traced, a protocol's binding-factory reaches sca-binding's internal side, then
		// instance's internal side, then assembly-factory's internal side. From there it reaches
		// the binding-factory composite and finally the BindingFactory primitive.
		Fractal.getBindingController(scaBinding).bindFc("binding-factory",Fractal.getContentController(instance).getFcInternalInterface("binding-factory"));
		Fractal.getBindingController(scaBinding).bindFc("runtime",Fractal.getContentController(instance).getFcInternalInterface("runtime"));
		// Bind links
		Fractal.getBindingController(component).bindFc("binding",scaBinding.getFcInterface("binding"));
		// Completes sca-component's wiring to sca-binding and sca-property, which are both
		// siblings inside instance.
		Fractal.getBindingController(component).bindFc("property",scaProperty.getFcInterface("property"));
		// Bind dependencies
		Fractal.getBindingController(scaIntent).bindFc("domain-management",domain.getFcInterface("domain-management"));
		// sca-intent shares the same load path as sca-implementation, so the cache reaches the
		// dispatcher through instance.
		Fractal.getBindingController(scaIntent).bindFc("loader",Fractal.getContentController(instance).getFcInternalInterface("load"));
		// Bind links
		Fractal.getBindingController(component).bindFc("intent",scaIntent.getFcInterface("intent"));
		// Create the manager component
		manager = new ManagerImplFCprimitiveFC4d9f8cb6().newFcInstance();
		// manager is the only child of dispatcher, and the dispatcher's load interface is routed
		// to it.
		Fractal.getNameController(manager).setFcName("manager");
		// Create the dispatcher component
		dispatcher = new compositeFC4d9f8cb6().newFcInstance();
		Fractal.getNameController(dispatcher).setFcName("dispatcher");
		// Add the sub components to dispatcher
		Fractal.getContentController(dispatcher).addFcSubComponent(manager);
		// Bind client interface
		Fractal.getBindingController(dispatcher).bindFc("load",manager.getFcInterface("load"));
		// Bind dependencies
		Fractal.getBindingController(manager).bindFc("model",Fractal.getContentController(dispatcher).getFcInternalInterface("model"));
		// manager's assembly and runtime clients also go out through dispatcher's internal side;
		// dispatcher connects them to instance and to assembly-factory's runtime further down.
		Fractal.getBindingController(manager).bindFc("assembly",Fractal.getContentController(dispatcher).getFcInternalInterface("assembly"));
		Fractal.getBindingController(manager).bindFc("runtime",Fractal.getContentController(dispatcher).getFcInternalInterface("runtime"));
		// Create the model component
		parser = new ParserComponentFCprimitiveFC4b065916().newFcInstance();
		// The parser is named model, like the composite that holds it.
		Fractal.getNameController(parser).setFcName("model");
		// Create the resolver component
		modelResolver = new ModelResolverFCprimitiveFC2041a647().newFcInstance();
		Fractal.getNameController(modelResolver).setFcName("resolver");
		// Create the model component
		model = new compositeFCd41d0786().newFcInstance();
		// Requests on the model composite's model interface go to the resolver. The resolver hands
		// parsing to the parser through its resolve client and takes runtime from the composite's
		// internal side.
		Fractal.getNameController(model).setFcName("model");
		// Add the sub components to model
		Fractal.getContentController(model).addFcSubComponent(parser);
		// Both parser and resolver must be inside model before the resolve link between them is
		// made.
		Fractal.getContentController(model).addFcSubComponent(modelResolver);
		// Bind client interface
		Fractal.getBindingController(model).bindFc("model",modelResolver.getFcInterface("model"));
		// Bind links
		Fractal.getBindingController(modelResolver).bindFc("resolve",parser.getFcInterface("model"));
		// Bind dependencies
		Fractal.getBindingController(modelResolver).bindFc("runtime",Fractal.getContentController(model).getFcInternalInterface("runtime"));
		// Create the assembly-factory component
		assemblyFactory = new compositeFC540ee709().newFcInstance();
		// assembly-factory gathers instance, dispatcher and model. Its load interface is routed to
		// the dispatcher, and its runtime, binding-factory and domain-management are connected at
		// this level.
		Fractal.getNameController(assemblyFactory).setFcName("assembly-factory");
		// Add the sub components to assembly-factory
		Fractal.getContentController(assemblyFactory).addFcSubComponent(instance);
		Fractal.getContentController(assemblyFactory).addFcSubComponent(dispatcher);
		Fractal.getContentController(assemblyFactory).addFcSubComponent(model);
		// Bind dependencies
		Fractal.getBindingController(model).bindFc("runtime",Fractal.getContentController(assemblyFactory).getFcInternalInterface("runtime"));
		// Bind links
		Fractal.getBindingController(assemblyFactory).bindFc("load",dispatcher.getFcInterface("load"));
		// dispatcher's model client goes to the model composite, and its assembly client goes to
		// instance's assembly interface.
		Fractal.getBindingController(dispatcher).bindFc("model",model.getFcInterface("model"));
		Fractal.getBindingController(dispatcher).bindFc("runtime",Fractal.getContentController(assemblyFactory).getFcInternalInterface("runtime"));
		Fractal.getBindingController(dispatcher).bindFc("assembly",instance.getFcInterface("assembly"));
		// Bind dependencies
		Fractal.getBindingController(instance).bindFc("load",dispatcher.getFcInterface("load"));
		// instance and dispatcher refer to each other: dispatcher uses instance's assembly, and
		// instance uses dispatcher's load. Both components exist before either binding is made.
		Fractal.getBindingController(instance).bindFc("runtime",Fractal.getContentController(assemblyFactory).getFcInternalInterface("runtime"));
		Fractal.getBindingController(instance).bindFc("binding-factory",Fractal.getContentController(assemblyFactory).getFcInternalInterface("binding-factory"));
		// Bind dependencies
		Fractal.getBindingController(assemblyFactory).bindFc("domain-management",instance.getFcInterface("domain-management"));
		// Create the BindingFactory component
		bindingFactoryCore = new BindingFactoryImplFCprimitiveFC466cdd36().newFcInstance();
		// BindingFactory is later placed inside the binding-factory composite, which routes
		// binding-factory to it.
		Fractal.getNameController(bindingFactoryCore).setFcName("BindingFactory");
		// Create the PluginResolverCore component
		pluginResolverCore = new PluginResolverImplFCprimitiveFCaed02dab().newFcInstance();
		Fractal.getNameController(pluginResolverCore).setFcName("PluginResolverCore");
		// Create the PluginResolver component
		pluginResolver = new compositeFCbeaa941e().newFcInstance();
		// PluginResolver wraps PluginResolverCore and routes its plugin-resolver interface to it.
		Fractal.getNameController(pluginResolver).setFcName("PluginResolver");
		// Add the sub components to PluginResolver
		Fractal.getContentController(pluginResolver).addFcSubComponent(pluginResolverCore);
		// Bind client interface
		Fractal.getBindingController(pluginResolver).bindFc("plugin-resolver",pluginResolverCore.getFcInterface("plugin-resolver"));
		// Create the binding-factory component
		bindingFactory = new compositeFCf8921bec().newFcInstance();
		// binding-factory holds BindingFactory and PluginResolver; BindingFactory looks up
		// plug-ins through PluginResolver's plugin-resolver interface.
		Fractal.getNameController(bindingFactory).setFcName("binding-factory");
		// Add the sub components to binding-factory
		Fractal.getContentController(bindingFactory).addFcSubComponent(bindingFactoryCore);
		Fractal.getContentController(bindingFactory).addFcSubComponent(pluginResolver);
		// Bind links
		Fractal.getBindingController(bindingFactoryCore).bindFc("plugin-resolver",pluginResolver.getFcInterface("plugin-resolver"));
		// Bind client interface
		Fractal.getBindingController(bindingFactory).bindFc("binding-factory",bindingFactoryCore.getFcInterface("binding-factory"));
		// Create the tinfi component
		tinfi = new TinfiRuntimeFCprimitiveFC95dc7658().newFcInstance();
		// tinfi is the single runtime provider; every runtime chain traced above ends at its
		// runtime interface.
		Fractal.getNameController(tinfi).setFcName("tinfi");
		// Create the frascati component
		frascati = new compositeFC368f63af().newFcInstance();
		// The root is named with this class's fully qualified name.
		Fractal.getNameController(frascati).setFcName("org.ow2.frascati.factory.Frascati");
		// Add the sub components to frascati
		Fractal.getContentController(frascati).addFcSubComponent(assemblyFactory);
		// The three top-level parts are all added before the root-level bindings that follow.
		Fractal.getContentController(frascati).addFcSubComponent(bindingFactory);
		Fractal.getContentController(frascati).addFcSubComponent(tinfi);
		// Bind dependencies
		Fractal.getBindingController(frascati).bindFc("runtime",tinfi.getFcInterface("runtime"));
		Fractal.getBindingController(assemblyFactory).bindFc("runtime",tinfi.getFcInterface("runtime"));
		// Bind client interface
		Fractal.getBindingController(frascati).bindFc("load",assemblyFactory.getFcInterface("load"));
		// Bind links
		Fractal.getBindingController(assemblyFactory).bindFc("binding-factory",bindingFactory.getFcInterface("binding-factory"));
	}

	/**
	 * Each call assembles an entirely new tree and returns its root. Calling it twice on the same
	 * Frascati gives two separate trees, and the fields then describe only the second.
	 */
	public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
		try {
			assemble();
		} catch (org.objectweb.fractal.api.factory.InstantiationException e) {
			// Fractal instantiation failures pass through unchanged.
			throw e;
		} catch (RuntimeException e) {
			// Unchecked exceptions also pass through without wrapping.
			throw e;
		} catch (Exception e) {
			// Any other checked exception, such as a missing interface name in getFcInterface, is
			// wrapped. Its message is the exception's class name, a colon, a space, then its
			// original message; for example a NoSuchInterfaceException with message x gives
			// org.objectweb.fractal.api.NoSuchInterfaceException: x.
			throw new ChainedInstantiationException(e, null, e.getClass().getName() + ": " + e.getMessage());
		}
		// Only reached after every step of assemble succeeded, so the root is fully wired.
		return frascati;
	}

	/**
	 * Describes the root's type without building anything: load, typed by Manager, and runtime,
	 * typed by RuntimeFactory. The three false flags of BasicInterfaceType make each interface a
	 * server, mandatory and single, matching the two interfaces the root routes to its children.
	 */
	public Type getFcInstanceType() {
		try {
			return new BasicComponentType(
				new InterfaceType[]{
					new BasicInterfaceType("load", "org.ow2.frascati.factory.core.dispatcher.Manager", false, false, false), 
					new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", false, false, false)});
		} catch (org.objectweb.fractal.api.factory.InstantiationException e) {
			// BasicComponentType's constructor declares InstantiationException; because this
			// method cannot throw it, the exception is wrapped in an unchecked one.
			throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
		}
	}
}
