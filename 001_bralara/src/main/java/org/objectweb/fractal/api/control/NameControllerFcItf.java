package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * A component interface class for the
 * {@link org.objectweb.fractal.api.control.NameController} interface, which
 * delegates its calls to an implementation object.
 */

public class NameControllerFcItf extends BasicComponentInterface implements NameController {

    /**
     * The internal proxy interface implementation used to invoke the target
     * interface methods.
     */
    private NameController impl;

    /**
     * Constructs an empty NameControllerFcItf component interface.
     */

    public NameControllerFcItf() {
    }

    /**
     * Constructs a NameControllerFcItf component interface using the
     * {@link BasicComponentInterface super class} constructor.
     *
     * @param owner Component that owns this interface.
     * @param name Name of this interface.
     * @param type Type of this interface.
     * @param isInternal Whether this is an internal interface of the component.
     * @param impl Implementation of this interface. 
     */
    public NameControllerFcItf(final Component owner,
            final String name,
            final Type type,
            final boolean isInternal,
            final Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    // -------------------------------------------------------------------------
    // Methods of the BasicComponentInterface class
    // -------------------------------------------------------------------------

    public Object getFcItfImpl() {
        return impl;
    }
    
    public void setFcItfImpl(final Object impl) {
        // The cast throws ClassCastException for any object that is not a NameController. A null
        // argument passes the cast and clears the delegate, so later calls fail.
        this.impl = (NameController)impl;
    }

    // -------------------------------------------------------------------------
    // Methods of the NameController interface
    // -------------------------------------------------------------------------
    
    public String getFcName() {
        // The delegate is null until setFcItfImpl stores one, which is the only place this class
        // assigns it. Failing here gives a descriptive message instead of a bare
        // NullPointerException.
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
        }
        return impl.getFcName();
    }

    public void setFcName(final String name) {
        if (impl == null) {
            throw new NullPointerException("Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
        }
        // The name is passed through unchanged, null included; any validation is left to the
        // delegate.
        impl.setFcName(name);
    }
}
