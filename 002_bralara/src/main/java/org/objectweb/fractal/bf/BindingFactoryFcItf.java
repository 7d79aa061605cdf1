/*
 * Exposes a component's binding-factory interface as a forwarding object: each of the four
 * BindingFactory operations checks that a delegate is stored in impl, then passes its arguments on
 * unchanged and lets any BindingFactoryException from the delegate propagate. The delegate is read
 * through getFcItfImpl and replaced through setFcItfImpl, so the object can be created first and
 * wired later. Until a delegate is set, every operation fails with a NullPointerException.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class BindingFactoryFcItf extends BasicComponentInterface implements BindingFactory
{

    // --------------------------------------------------------------------
    // Implementation of the component interface
    // --------------------------------------------------------------------

    private BindingFactory impl;

    // --------------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------------

    public BindingFactoryFcItf()
    {
    }
    
    /**
     * All five arguments go to the base class; the binding-factory component's factory passes an
     * interceptor as the implementation here, not the content itself.
     */
    public BindingFactoryFcItf (final Component owner, final String name, final Type type, 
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
        // The cast accepts null, which puts the interface back into its failing state; an object
        // that is not a BindingFactory raises ClassCastException here rather than at the first
        // forwarded call.
        this.impl = (BindingFactory)impl;
    }

    // --------------------------------------------------------------------
    // Implementation of the BindingFactory interface
    // --------------------------------------------------------------------

    public void bind (final Component client, final String clientItf, final Map<String, Object> options) throws BindingFactoryException
    {
        // Fails early with a message naming the unbound-interface cause, instead of the bare
        // NullPointerException the delegated call would raise.
        if( this.impl == null ) {
            throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
        }
        this.impl.bind(client, clientItf, options);
    }

    public void export (final Component server, final String serverItf, final Map<String, Object> options) throws BindingFactoryException
    {
        if( this.impl == null ) {
            throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
        }
        this.impl.export(server, serverItf, options);
    }

    /**
     * unbind is the only operation forwarded without an options map.
     */
    public void unbind (final Component client, final String clientItf) throws BindingFactoryException
    {
        if( this.impl == null ) {
            throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
        }
        this.impl.unbind(client, clientItf);
    }

    public void unexport (final Component server, final String serverItf, final Map<String, Object> options) throws BindingFactoryException
    {
        if( this.impl == null ) {
            throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
        }
        this.impl.unexport(server, serverItf, options);
    }

}
