/*
 * Builds a primitive component whose content is a BindingFactoryImpl and which offers a
 * binding-factory server interface and requires a plugin-resolver client interface.
 * newFcInstance() creates the content through newFcContent and hands it to newFcInstance(Object),
 * which checks the content's types and fills an InitializationContext from the inherited
 * newFcInitializationContext. It then wraps the content in an interceptor behind the server
 * interface, adds the client interface with no target, and calls the inherited initFcController
 * before returning the component. getFcInstanceType reports only the two functional interfaces,
 * while the context type also lists five control interfaces.
 */
package org.objectweb.fractal.bf;

import bralara.generated.primitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class BindingFactoryImplFCprimitiveFC466cdd36 extends primitive implements Factory
{

    // --------------------------------------------------------------------
    // Implementation of the Factory interface
    // --------------------------------------------------------------------
    
    public Type getFcInstanceType ()
    {
        // The three flags of each BasicInterfaceType are client, optional and collection, in that
        // order: binding-factory is a mandatory single server interface, plugin-resolver a
        // mandatory single client interface.
        try {
            return new BasicComponentType(
                new InterfaceType[] {
                    new BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false), 
                    new BasicInterfaceType("plugin-resolver","org.objectweb.fractal.bf.PluginResolver",true,false,false)
            });
        } catch( org.objectweb.fractal.api.factory.InstantiationException e ) {
            // Rethrows the checked exception as an unchecked one, since this method declares no
            // exceptions.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
        }
    }

    /**
     * Matches the controller description stored in the context under /controllerDesc by
     * newFcInstance.
     */
    public Object getFcControllerDesc () 
    {
        return "primitive";
    }

    public Object getFcContentDesc () 
    {
        return "org.objectweb.fractal.bf.BindingFactoryImpl";
    }

    public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException
    {
        try {
            return new BindingFactoryImpl();
        } catch( java.lang.Throwable e ) {
            // Any Throwable from the constructor, errors included, is reported as an
            // InstantiationException carrying the cause.
            throw new ChainedInstantiationException(e, null, "");
        }
    }

    public Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException
    {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance (final Object content) throws org.objectweb.fractal.api.factory.InstantiationException
    {
        // A null content passes both checks, so a component can be assembled without content; any
        // non-null content must implement both BindingFactory and BindingController.
        if( content != null && !(content instanceof BindingFactory) ) {
            throw new org.objectweb.fractal.api.factory.InstantiationException("org.objectweb.fractal.bf.BindingFactoryImpl should implement org.objectweb.fractal.bf.BindingFactory");
        }
        if( content != null && !(content instanceof BindingController) ) {
            throw new org.objectweb.fractal.api.factory.InstantiationException("org.objectweb.fractal.bf.BindingFactoryImpl should implement org.objectweb.fractal.api.control.BindingController");
        }

        InitializationContext initializationContext;
        // The returned component is whatever this inherited method placed in the interfaces map
        // under component, read back and cast a few lines below.
        initializationContext = newFcInitializationContext(content);
        // Content and controller description go under slash-prefixed keys, beside the real
        // interface names in the same map.
        initializationContext.interfaces.put("/content",content);
        initializationContext.interfaces.put("/controllerDesc","primitive");
        initializationContext.content = content;
        org.objectweb.fractal.api.Component result = (org.objectweb.fractal.api.Component)initializationContext.interfaces.get("component");
        // Full type including the control interfaces; its last two entries repeat the functional
        // types reported by getFcInstanceType.
        initializationContext.type = new BasicComponentType(
            new InterfaceType[] {
                new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), 
                new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), 
                new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), 
                new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), 
                new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false), 
                new BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false), 
                new BasicInterfaceType("plugin-resolver","org.objectweb.fractal.bf.PluginResolver",true,false,false)
            } 
         );
        // The interceptor is registered among the context's controllers before initFcController
        // runs, and its delegate is the content.
        BindingFactoryInterceptorLC1a2eb783 interceptor = new BindingFactoryInterceptorLC1a2eb783();
        initializationContext.controllers.add(interceptor);
        interceptor.setFcItfDelegate(content);
        // The server interface forwards to the interceptor, not straight to the content, and its
        // owner is the component read from the context.
        BindingFactoryFcItf bindingFactoryItf = new BindingFactoryFcItf(result, "binding-factory", new BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false), false, interceptor);
        initializationContext.interfaces.put("binding-factory", bindingFactoryItf);
        // Starts with a null implementation, so resolvePlugin calls on it fail with
        // NullPointerException until a target is set.
        PluginResolverFcItf pluginResolverItf = new PluginResolverFcItf(result, "plugin-resolver", new BasicInterfaceType("plugin-resolver","org.objectweb.fractal.bf.PluginResolver",true,false,false), false, null);
        initializationContext.interfaces.put("plugin-resolver", pluginResolverItf);
        // Runs last, once every interface and the interceptor are in the context.
        initFcController(initializationContext);
        return result;
    }

}
