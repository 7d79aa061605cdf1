/*
 * Holds one PluginResolver reference and forwards resolvePlugin to it, returning the delegate's
 * plugin or letting its PluginNotFoundException propagate. The reference is read and replaced
 * through getFcItfImpl and setFcItfImpl, and while it is null every call fails with a
 * NullPointerException. The factories in this package use it for a server interface backed by an
 * interceptor and for a client interface that starts with no target.
 */
package org.objectweb.fractal.bf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class PluginResolverFcItf extends BasicComponentInterface implements PluginResolver
{

    // --------------------------------------------------------------------
    // Implementation of the component interface
    // --------------------------------------------------------------------

    private PluginResolver impl;

    // --------------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------------

    public PluginResolverFcItf()
    {
    }
    
    public PluginResolverFcItf (final Component owner, final String name, final Type type, 
                                final boolean isInternal, final Object impl)
    {
        super(owner, name, type, isInternal, impl);
    }

    // --------------------------------------------------------------------
    // Implementation of the ComponentInterface interface
    // --------------------------------------------------------------------

    @Override
    public Object getFcItfImpl ()
    {
        return this.impl;
    }

    @Override
    public void setFcItfImpl (final Object impl)
    {
        // Rejects a non-PluginResolver with ClassCastException; null is accepted and disables
        // forwarding again.
        this.impl = (PluginResolver)impl;
    }

    // --------------------------------------------------------------------
    // Implementation of the PluginResolver interface
    // --------------------------------------------------------------------

    public BindingFactoryPlugin<?,?> resolvePlugin (java.lang.String pType) throws PluginNotFoundException
    {
        // Explicit check so the failure message names the unbound-interface cause.
        if( this.impl == null ) {
            throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
        }
        return this.impl.resolvePlugin(pType);
    }

}
