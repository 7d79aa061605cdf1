/*
 * Sits between the plugin-resolver server interface and the component content, forwarding
 * resolvePlugin to the delegate while keeping the lifecycle controller's invocation counter
 * current around each call. initFcController must run before the first call, since it finds the
 * LifeCycleControllerImpl that every call locks on. clone copies both the delegate and that
 * controller reference. The counter is raised before delegating and lowered in a finally block, so
 * a call that throws is still removed from the count.
 */
package org.objectweb.fractal.bf;

import bralara.generated.LifeCycleControllerImpl;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class PluginResolverInterceptorLC1a2eb783 implements Interceptor, PluginResolver {

    /**
     * Content that receives each call; the cast in setFcItfDelegate requires a PluginResolver or
     * null.
     */
    private PluginResolver _impl;

    /**
     * Set only by initFcController or clone; while it is null, resolvePlugin fails with
     * NullPointerException at its first synchronized block.
     */
    private LifeCycleControllerImpl _lc;

    public PluginResolverInterceptorLC1a2eb783() {
    }

    public PluginResolverInterceptorLC1a2eb783(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(
            final InitializationContext initializationContext) throws org.objectweb.fractal.api.factory.InstantiationException {
        Object _controller = initializationContext.getInterface("lifecycle-controller");
        // When the registered controller is not the implementation itself, interceptors wrapped
        // around it are peeled off through their delegates; the cast below throws
        // ClassCastException if the innermost object has another type.
        if (!(_controller instanceof LifeCycleControllerImpl)) {
            while (_controller instanceof Interceptor) {
                _controller = ((Interceptor) _controller).getFcItfDelegate();
            }
        }
        _lc = (LifeCycleControllerImpl) _controller;
    }

    @Override
    public Object clone() {
        // The copy shares the same controller instance instead of looking it up again.
        PluginResolverInterceptorLC1a2eb783 copy = new PluginResolverInterceptorLC1a2eb783(getFcItfDelegate());
        copy._lc = _lc;
        return copy;
    }

    public Object getFcItfDelegate() {
        return _impl;
    }

    public void setFcItfDelegate(final Object delegate) {
        _impl = (PluginResolver)delegate;
    }

    public BindingFactoryPlugin<?, ?> resolvePlugin(final java.lang.String pType)
            throws org.objectweb.fractal.bf.PluginNotFoundException {
        // fcState 2 means started: count the invocation directly
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                // In any other state the update goes through the controller's own method rather
                // than the field.
                _lc.incrementFcInvocationCounter();
            } else {
                ++ _lc.fcInvocationCounter;
            }
        }
        try {
            return _impl.resolvePlugin(pType);
        } finally {
            // Runs whether the delegate returns or throws, and reads fcState again since it may
            // have changed during the call.
            synchronized (_lc) {
                if (_lc.fcState != 2) {
                    _lc.decrementFcInvocationCounter();
                } else {
                    -- _lc.fcInvocationCounter;
                }
            }
        }
    }

}
