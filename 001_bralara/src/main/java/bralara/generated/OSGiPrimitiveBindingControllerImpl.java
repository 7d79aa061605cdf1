package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.control.SuperController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.binding.ChainedIllegalBindingException;
import org.objectweb.fractal.julia.control.lifecycle.ChainedIllegalLifeCycleException;
import org.objectweb.fractal.julia.loader.Generated;

/**
 * Binding controller in which a binding is stored as the implementation object of the client's
 * ComponentInterface. Binding state therefore lives in the component's interface objects, not in
 * this class.
 */
public class OSGiPrimitiveBindingControllerImpl implements BindingController, Controller, Generated {

  public Component weaveableC;
  public SuperController weaveableSC;
  public LifeCycleController weaveableOptLC;
  public Component weaveableOptC;

  


	/**
	* @see BindingController#listFc()
	*/
	public String[] listFc() {
		// Two passes over the same array. The first counts client interfaces so the result can be
		// sized exactly, and the second fills it. With three interfaces of which one is a client,
		// the result has length 1. A component without client interfaces yields an empty array.
		Object[] itfs = weaveableC.getFcInterfaces();
		int n = 0;
		for (int i = 0; i < itfs.length; ++i) {
			InterfaceType itfType = (InterfaceType) ((Interface) itfs[i]).getFcItfType();
			if (itfType.isFcClientItf()) {
				n += 1;
			}
		}
		String[] names = new String[n];
		n = 0;
		for (int i = 0; i < itfs.length; ++i) {
			Interface itf = (Interface) itfs[i];
			InterfaceType itfType = (InterfaceType) itf.getFcItfType();
			if (itfType.isFcClientItf()) {
				names[n++] = itf.getFcItfName();
			}
		}
		return names;
	}

	/**
	* Implementation of the {@link BindingController#bindFc(String , Object )}
	* method for non-composite components (see {@link BindingController}).
	*
	* @param clientItfName name of the client interface.
	* @param serverItf server interface.
	* @throws NoSuchInterfaceException if <code>clientItfName</code> does not
	*     match an existing optional client interface.
	* @throws IllegalBindingException if the client interface is already
	*     bound. Note: method {@link #checkFcLocalBinding(InterfaceType, String, Object)}
	*     can be used for sub-classes to throw this exception if
	*     <code>serverItf</code> is incompatible with the <code>clientItfName</code>
	*     interface.
	* @throws IllegalLifeCycleException if the component is not stopped.
	*/
	private void bindFcByName(
			final String clientItfName,
			final Object serverItf)
			throws NoSuchInterfaceException, IllegalBindingException,
			IllegalLifeCycleException {
		// A bound interface has a non-null impl. Binding again without unbinding first is refused.
		// This lookup also throws NoSuchInterfaceException for unknown or non-visible names.
		if (lookupFc(clientItfName) != null) {
			throw new ChainedIllegalBindingException(
					null,
					weaveableOptC,
					null,
					clientItfName,
					null,
					"Already bound");
		}
		storeFcItfImpl(clientItfName, serverItf);
		return;
	}

	private void initSuperController(final InitializationContext ic)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		weaveableSC = (SuperController) ic.getInterface("super-controller");
		initComponent(ic);
	}

	/**
	 * @see Controller
	 */
	public void initFcController(final InitializationContext ic)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		// The lifecycle controller is optional. When it is absent, bindFc and unbindFc skip the
		// STOPPED check entirely.
		weaveableOptLC =
				(LifeCycleController) ic.getOptionalInterface("lifecycle-controller");
		initSuperController(ic);
	}

	/**
	* Implementation of the {@link BindingController#unbindFc(String )} method
	* for non-composite components (see {@link BindingController}).
	*
	* @param clientItfName name of a client interface.
	* @throws NoSuchInterfaceException if <code>clientItfName</code> does not
	*     match an existing optional client interface.
	* @throws IllegalBindingException if the client interface is not bound.
	* @throws IllegalLifeCycleException if the component is not stopped.
	*/
	public void unbindFc(final String clientItfName)
			throws NoSuchInterfaceException, IllegalBindingException,
			IllegalLifeCycleException {
		// Unbinding is allowed only when the state equals "STOPPED". Any other state, including a
		// null one, is refused.
		if ((weaveableOptLC != null)
				&& !("STOPPED"
				.equals(weaveableOptLC.getFcState()))) {
			throw new ChainedIllegalLifeCycleException(
					null,
					weaveableOptC,
					"The component is not stopped");
		}
		unbindFcByName(clientItfName);
		return;
	}

	private void initComponent(final InitializationContext ic)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		weaveableC = (Component) ic.getInterface("component");
		// Same object as weaveableC. In this class it is used only as the component reported in
		// exceptions.
		weaveableOptC = weaveableC;
	}

	/**
	* Implementation of the {@link BindingController#lookupFc(String )} method
	* for non-composite components (see {@link BindingController}).
	*
	* @param clientItfName name of a client interface.
	* @return the server interface bound to the client interface, or
	*     <code>null</code> if not bound.
	* @throws NoSuchInterfaceException if <code>clientItfName</code> does not
	*     match an existing optional client interface.
	*/
	public Object lookupFc(final String clientItfName)
			throws NoSuchInterfaceException {
		// The name is resolved against the component type first, so an unknown name is reported
		// against this component. Visibility is checked only afterwards.
		ComponentType ctype = (ComponentType) weaveableC.getFcType();
		InterfaceType itfType;
		try {
			itfType = ctype.getFcInterfaceType(clientItfName);
		} catch (NoSuchInterfaceException nsie) {
			throw new ChainedNoSuchInterfaceException(
					null,
					weaveableC,
					clientItfName);
		}
		checkFcClientInterface(itfType);
		return lookupFc(itfType, clientItfName);
	}

	/**
	* Implementation of the
	* {@link BindingController#lookupFc(String )} method
	* for non-composite components (see {@link BindingController}).
	*
	* @param clientItfName name of a client interface.
	* @return the server interface bound to the client interface, or
	*     <code>null</code> if not bound.
	* @throws NoSuchInterfaceException if <code>clientItfName</code> does not
	*     match an existing interface of the component.
	*/
	private Object lookupFcImpl(
			final String clientItfName)
			throws NoSuchInterfaceException {
		// Returns what storeFcItfImpl stored, or null before any binding and after clearFcItfImpl.
		return ((ComponentInterface) weaveableC.getFcInterface(clientItfName)).getFcItfImpl();
	}

	/**
	 * @see BindingController
	 */
	public void bindFc(final InterfaceType clientItfType, final String clientItfName, final Object serverItf)
			throws NoSuchInterfaceException, IllegalBindingException,
			IllegalLifeCycleException {
		// The locality check runs before the already-bound check in bindFcByName. A non-local
		// binding therefore fails with its own message even if the interface is already bound.
		checkFcLocalBinding(clientItfType, clientItfName, serverItf);
		bindFcInternal(clientItfType, clientItfName, serverItf);
	}

	private void storeFcItfImpl(final String clientItfName, final Object serverItf)
			throws NoSuchInterfaceException {
		((ComponentInterface) weaveableC.getFcInterface(clientItfName)).setFcItfImpl(serverItf);
	}

	private void clearFcItfImpl(final String clientItfName)
			throws NoSuchInterfaceException {
		((ComponentInterface) weaveableC.getFcInterface(clientItfName)).setFcItfImpl(null);
	}

	/**
	* Implementation of the {@link BindingController#unbindFc(String )} method
	* for non-composite components (see {@link BindingController}).
	*
	* @param clientItfName name of a client interface.
	* @throws NoSuchInterfaceException if <code>clientItfName</code> does not
	*     match an existing optional client interface.
	* @throws IllegalBindingException if the client interface is not bound.
	*/
	private void unbindFcChecked(
			final String clientItfName)
			throws NoSuchInterfaceException, IllegalBindingException,
			IllegalLifeCycleException {
		// Unbinding a free interface is an error, not a no-op.
		if (lookupFc(clientItfName) == null) {
			throw new ChainedIllegalBindingException(
					null,
					weaveableOptC,
					null,
					clientItfName,
					null,
					"Not bound");
		}
		clearFcItfImpl(clientItfName);
		return;
	}

	/**
	* This method can be used by sub-classes to perform semantics-specific
	* checks.
	*
	* @param clientItfType the type of the client interface.
	* @param clientItfName the name of the client interface.
	* @param serverItf the server interface to be bound on the client
	*     interface.
	* @throws IllegalBindingException if required.
	*/
	public void checkFcLocalBinding(
			final InterfaceType clientItfType,
			final String clientItfName,
			final Object serverItf)
			throws IllegalBindingException {
		Interface serverInterface;
		Component itfOwner;
		try {
			// A server object that is not a Fractal Interface skips every locality check and is
			// accepted.
			serverInterface = (Interface) serverItf;
			itfOwner = serverInterface.getFcItfOwner();
		} catch (ClassCastException cce) {
			return;
		}
		// For a client interface there are two cases. An internal server interface must belong to
		// one of this component's parents (import binding). An external one must belong to a
		// sibling that shares at least one parent. A component without parents matches neither
		// case.
		Component[] superComponents = weaveableSC.getFcSuperComponents();
		String mandatoryMessage = "Invalid export binding";
		if (clientItfType.isFcClientItf()) {
			if (serverInterface.isFcInternalItf()) {
				mandatoryMessage = "Invalid import binding";
				for (int i = 0; i < superComponents.length; ++i) {
					if (itfOwner.equals(superComponents[i])) {
						return;
					}
				}
			} else {
				mandatoryMessage = "Not a local binding";
				SuperController sc;
				try {
					sc = (SuperController) itfOwner
					.getFcInterface("super-controller");
				} catch (NoSuchInterfaceException nsie) {
					// A server owner without a super-controller cannot be checked and is accepted.
					return;
				}
				Component[] otherSuperComponents = sc.getFcSuperComponents();
				for (int i = 0; i < superComponents.length; ++i) {
					for (int j = 0; j < otherSuperComponents.length; ++j) {
						if (superComponents[i].equals(otherSuperComponents[j])) {
							return;
						}
					}
				}
			}
		} else {
			// A non-client type is an internal interface of a composite. The server must belong to
			// a direct sub-component, or be an internal interface of this same component (export
			// binding).
			ContentController cc;
			try {
				cc = (ContentController) weaveableC.getFcInterface("content-controller");
			} catch (NoSuchInterfaceException nsie) {
				// Without a content-controller there are no sub-components to compare against, so
				// the binding is accepted.
				return;
			}
			Component[] subComponents = cc.getFcSubComponents();
			for (int i = 0; i < subComponents.length; ++i) {
				if (subComponents[i].equals(itfOwner)) {
					return;
				}
			}
			Component componentItf;
			try {
				componentItf = (Component) weaveableC
				.getFcInterface("component");
			} catch (NoSuchInterfaceException nsie) {
				throw new ChainedIllegalBindingException(
						nsie,
						weaveableC,
						serverInterface.getFcItfOwner(),
						clientItfName,
						serverInterface.getFcItfName(),
						"Cannot get the Component interface of the client" + " component");
			}
			if (itfOwner.equals(componentItf)) {
				if (serverInterface.isFcInternalItf()) {
					return;
				}
			}
		}
		// Reached only when no rule accepted the binding. mandatoryMessage names the last rule
		// that was tried.
		throw new ChainedIllegalBindingException(
				null,
				weaveableC,
				serverInterface.getFcItfOwner(),
				clientItfName,
				serverInterface.getFcItfName(),
				mandatoryMessage);
	}

	/**
	* Implementation of the {@link BindingController#bindFc(String , Object )}
	* method for non-composite components (see {@link BindingController}).
	*
	* @param clientItfName name of the client interface.
	* @param serverItf server interface.
	* @throws NoSuchInterfaceException if <code>clientItfName</code> does not
	*     match an existing optional client interface.
	* @throws IllegalBindingException if the client interface is already bound
	*            (see {@link #checkFcLocalBinding(InterfaceType, String, Object)}).
	* @throws IllegalLifeCycleException if the component is not stopped.
	*/
	public void bindFc(
			final String clientItfName,
			final Object serverItf)
			throws NoSuchInterfaceException, IllegalBindingException,
			IllegalLifeCycleException {
		// Same STOPPED rule as unbindFc. Bindings change only on a stopped component or on one
		// without a lifecycle controller.
		if ((weaveableOptLC != null)
				&& !("STOPPED"
				.equals(weaveableOptLC.getFcState()))) {
			throw new ChainedIllegalLifeCycleException(
					null,
					weaveableOptC,
					"The component is not stopped");
		}
		ComponentType ctype = (ComponentType) weaveableC.getFcType();
		InterfaceType clientItfType;
		try {
			clientItfType = ctype.getFcInterfaceType(clientItfName);
		} catch (NoSuchInterfaceException nsie) {
			throw new ChainedNoSuchInterfaceException(
					null,
					weaveableC,
					clientItfName);
		}
		checkFcClientInterface(clientItfType);
		ContentController cc;
		try {
			cc = (ContentController) weaveableC
			.getFcInterface("content-controller");
		} catch (NoSuchInterfaceException nsie) {
			cc = null;
		}
		// only checks that the client interface exists
		if (clientItfType.isFcClientItf()) {
			weaveableC.getFcInterface(clientItfName);
		} else {
			// A non-client type is looked up among the composite's internal interfaces instead.
			cc.getFcInternalInterface(clientItfName);
		}
		Interface serverInterface;
		InterfaceType serverItfType;
		try {
			serverInterface = (Interface) serverItf;
			serverItfType = (InterfaceType) serverInterface.getFcItfType();
		} catch (ClassCastException cce) {
			// A plain object skips the client/server, subtype and optionality checks below and
			// goes straight to the locality check and storage.
			bindFc(clientItfType, clientItfName, serverItf);
			return;
		}
		if (serverItfType.isFcClientItf()) {
			throw new ChainedIllegalBindingException(
					null,
					weaveableC,
					serverInterface.getFcItfOwner(),
					clientItfName,
					serverInterface.getFcItfName(),
					"Cannot bind two client interfaces together");
		}
		try {
			// Subtyping is checked by loading both signature classes. If either cannot be loaded,
			// the check is skipped and binding proceeds.
			Class serverItfClass = Class.forName(serverItfType.getFcItfSignature());
			Class clientItfClass = Class.forName(clientItfType.getFcItfSignature());
			if (!clientItfClass.isAssignableFrom(serverItfClass)) {
				throw new ChainedIllegalBindingException(
						null,
						weaveableC,
						serverInterface.getFcItfOwner(),
						clientItfName,
						serverInterface.getFcItfName(),
						"The server interface type is not a subtype of the client " + "interface type");
			}
		} catch (ClassNotFoundException cnfe) {
			//ignore           
		}
		// A mandatory client must not depend on an optional server. An optional client may bind to
		// either kind.
		if (!clientItfType.isFcOptionalItf() && serverItfType.isFcOptionalItf()) {
			throw new ChainedIllegalBindingException(
					null,
					weaveableC,
					serverInterface.getFcItfOwner(),
					clientItfName,
					serverInterface.getFcItfName(),
					"A mandatory interface cannot be bound to an optional " + "interface");
		}
		// serverInterface is the same object as serverItf, only typed as Interface.
		bindFc(clientItfType, clientItfName, serverInterface);
	}

	/**
	* Implementation of the {@link BindingController#unbindFc(String )} method
	* for non-composite components (see {@link BindingController}).
	*
	* @param clientItfName name of a client interface.
	* @throws NoSuchInterfaceException if <code>clientItfName</code> does not
	*     match an existing optional client interface.
	* @throws IllegalBindingException if the client interface is not bound.
	*/
	private void unbindFcByName(
			final String clientItfName)
			throws NoSuchInterfaceException, IllegalBindingException,
			IllegalLifeCycleException {
		ComponentType ctype = (ComponentType) weaveableC.getFcType();
		InterfaceType itfType;
		try {
			itfType = ctype.getFcInterfaceType(clientItfName);
		} catch (NoSuchInterfaceException nsie) {
			throw new ChainedNoSuchInterfaceException(
					null,
					weaveableC,
					clientItfName);
		}
		checkFcClientInterface(itfType);
		unbindFc(itfType, clientItfName);
		return;
	}

	/**
	 * @see BindingController
	 */
	public Object lookupFc(final InterfaceType clientItfType, final String clientItfName)
			throws NoSuchInterfaceException {
		// clientItfType is ignored; lookup is by name only.
		return lookupFcImpl(clientItfName);
	}

	private void bindFcInternal(final InterfaceType clientItfType, final String clientItfName, final Object serverItf)
			throws NoSuchInterfaceException, IllegalBindingException,
			IllegalLifeCycleException {
		bindFcByName(clientItfName, serverItf);
	}

	/**
	 * @see BindingController
	 */
	public void unbindFc(final InterfaceType clientItfType, final String clientItfName)
			throws NoSuchInterfaceException, IllegalBindingException,
			IllegalLifeCycleException {
		unbindFcChecked(clientItfName);
	}

	/**
	* Checks that a given interface type correspond to a client
	* interface.
	*
	* @param clientItfType the interface type to be checked.
	* @throws NoSuchInterfaceException if <code>clientItfType</code>
	*     does not correspond to a client interface.
	*/
	private void checkFcClientInterface(
			final InterfaceType clientItfType)
			throws NoSuchInterfaceException {
		// The presence of a content-controller marks a composite. For a composite, any name except
		// "component" and names ending in "-controller" is accepted, whether internal or external.
		// For example, "logger" passes and "name-controller" is rejected. For a primitive, only
		// client interfaces are accepted.
		try {
			weaveableC.getFcInterface("content-controller");
			// the component is a composite:
			// the Component and controller interfaces are rejected
			String itfName = clientItfType.getFcItfName();
			if (!itfName.equals("component") && !itfName.endsWith("-controller")) {
				return;
			}
		} catch (NoSuchInterfaceException e) {
			// the component is not a composite:
			// all client interface are visible
			if (clientItfType.isFcClientItf()) {
				return;
			}
		}
		throw new ChainedNoSuchInterfaceException(null, weaveableC, clientItfType.getFcItfName());
	}
	
	public String getFcGeneratorParameters() {
		return "(org.objectweb.fractal.juliac.spoon.MixinClassGenerator bralara.generated.OSGiPrimitiveBindingControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.UseComponentMixin org.objectweb.fractal.juliac.osgi.control.binding.OSGiBasicBindingControllerMixin org.objectweb.fractal.julia.control.binding.CheckBindingMixin org.objectweb.fractal.julia.control.binding.TypeBindingMixin org.objectweb.fractal.julia.control.content.UseSuperControllerMixin org.objectweb.fractal.julia.control.binding.ContentBindingMixin org.objectweb.fractal.julia.control.lifecycle.UseLifeCycleControllerMixin org.objectweb.fractal.julia.control.binding.LifeCycleBindingMixin)";
	}
}
