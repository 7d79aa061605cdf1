/*
 * Builds a primitive component whose content is a PluginResolverImpl, offering a plugin-resolver
 * server interface and requiring an optional collection of BindingFactoryPlugin client interfaces
 * named plugins. newFcInstance() creates the content and passes it to newFcInstance(Object), which
 * checks its types and fills an InitializationContext from the inherited
 * newFcInitializationContext. The content is placed behind an interceptor that counts calls on the
 * server interface, the collection interface is added with no target, and the inherited
 * initFcController runs before the component is returned. getFcInstanceType reports the two
 * functional interfaces only, while the context type adds five control interfaces.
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

public class PluginResolverImplFCprimitiveFCaed02dab extends primitive implements Factory
{

    // --------------------------------------------------------------------
    // Implementation of the Factory interface
    // --------------------------------------------------------------------
    
    public Type getFcInstanceType ()
    {
        // Flags are client, optional, collection: plugin-resolver is a mandatory single server
        // interface, while plugins is a client interface that is both optional and a collection,
        // so any number of plugins, including none, may be bound.
        try {
            return new BasicComponentType(
                new InterfaceType[] {
                    new BasicInterfaceType("plugin-resolver","org.objectweb.fractal.bf.PluginResolver",false,false,false), 
                    new BasicInterfaceType("plugins","org.objectweb.fractal.bf.BindingFactoryPlugin",true,true,true)
            });
        } catch( org.objectweb.fractal.api.factory.InstantiationException e ) {
            // Rethrows the checked exception as an unchecked one, since this method declares no
            // exceptions.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
        }
    }

    /**
     * Matches the controller description stored in the context under /controllerDesc.
     */
    public Object getFcControllerDesc () 
    {
        return "primitive";
    }

    public Object getFcContentDesc () 
    {
        return "org.objectweb.fractal.bf.PluginResolverImpl";
    }

    public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException
    {
        try {
            return new PluginResolverImpl();
        } catch( java.lang.Throwable e ) {
            // Any Throwable from the constructor, errors included, becomes an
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
        // A null content passes both checks; any non-null content must implement both
        // PluginResolver and BindingController.
        if( content != null && !(content instanceof PluginResolver) ) {
            throw new org.objectweb.fractal.api.factory.InstantiationException("org.objectweb.fractal.bf.PluginResolverImpl should implement org.objectweb.fractal.bf.PluginResolver");
        }
        if( content != null && !(content instanceof BindingController) ) {
            throw new org.objectweb.fractal.api.factory.InstantiationException("org.objectweb.fractal.bf.PluginResolverImpl should implement org.objectweb.fractal.api.control.BindingController");
        }

        InitializationContext initializationContext;
        // The component returned at the end is whatever this inherited call placed in the
        // interfaces map under component.
        initializationContext = newFcInitializationContext(content);
        // Content and controller description are stored under slash-prefixed keys, apart from the
        // real interface names.
        initializationContext.interfaces.put("/content",content);
        initializationContext.interfaces.put("/controllerDesc","primitive");
        initializationContext.content = content;
        org.objectweb.fractal.api.Component result = (org.objectweb.fractal.api.Component)initializationContext.interfaces.get("component");
        // Full type with the control interfaces; its last two entries repeat the functional types
        // from getFcInstanceType.
        initializationContext.type = new BasicComponentType(
            new InterfaceType[] {
                new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), 
                new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), 
                new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), 
                new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), 
                new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false), 
                new BasicInterfaceType("plugin-resolver","org.objectweb.fractal.bf.PluginResolver",false,false,false), 
                new BasicInterfaceType("plugins","org.objectweb.fractal.bf.BindingFactoryPlugin",true,true,true)
            } 
         );
        // Added to the controllers so it can be initialised from this context: its
        // initFcController looks up lifecycle-controller there to find the counter it updates on
        // each call.
        PluginResolverInterceptorLC1a2eb783 interceptor = new PluginResolverInterceptorLC1a2eb783();
        initializationContext.controllers.add(interceptor);
        interceptor.setFcItfDelegate(content);
        // The server interface forwards to the interceptor, which forwards to the content.
        PluginResolverFcItf pluginResolverItf = new PluginResolverFcItf(result, "plugin-resolver", new BasicInterfaceType("plugin-resolver","org.objectweb.fractal.bf.PluginResolver",false,false,false), false, interceptor);
        initializationContext.interfaces.put("plugin-resolver", pluginResolverItf);
        // The collection interface uses /collection/plugins as both its map key and its interface
        // name, while its type keeps the plain name plugins; it starts with a null implementation.
        BindingFactoryPluginFcItf pluginsItf = new BindingFactoryPluginFcItf(result, "/collection/plugins", new BasicInterfaceType("plugins","org.objectweb.fractal.bf.BindingFactoryPlugin",true,true,true), false, null); 
        initializationContext.interfaces.put("/collection/plugins", pluginsItf);
        // Runs only after both interfaces and the interceptor are in the context.
        initFcController(initializationContext);
        return result;
    }

}
