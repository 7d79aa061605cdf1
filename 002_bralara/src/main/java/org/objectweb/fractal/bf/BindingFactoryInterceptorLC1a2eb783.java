/*
 * Interceptor that wraps the four BindingFactory calls with lifecycle accounting. Each call counts
 * itself in the component's LifeCycleControllerImpl before delegating and uncounts itself
 * afterwards, even when the delegate throws. initFcController must run before any call, because it
 * is what sets _lc. A clone shares that controller with the original, so both count against the
 * same component.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

import bralara.generated.LifeCycleControllerImpl;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

public class BindingFactoryInterceptorLC1a2eb783 implements Interceptor, BindingFactory {

    private BindingFactory _impl;

    private LifeCycleControllerImpl _lc;

    public BindingFactoryInterceptorLC1a2eb783() {
    }

    public BindingFactoryInterceptorLC1a2eb783(final Object delegate) {
        setFcItfDelegate(delegate);
    }

    public void initFcController(
            final InitializationContext initializationContext) throws org.objectweb.fractal.api.factory.InstantiationException {
        // When the lifecycle-controller interface is wrapped in interceptors, the loop follows
        // delegates down to the real controller. An object that is neither a
        // LifeCycleControllerImpl nor an Interceptor reaches the cast unchanged and fails with
        // ClassCastException.
        Object _controller = initializationContext.getInterface("lifecycle-controller");
        if (!(_controller instanceof LifeCycleControllerImpl)) {
            while (_controller instanceof Interceptor) {
                _controller = ((Interceptor) _controller).getFcItfDelegate();
            }
        }
        _lc = (LifeCycleControllerImpl) _controller;
    }

    @Override
    public Object clone() {
        // The copy gets the same delegate and the same _lc, so its calls are counted on the same
        // controller.
        BindingFactoryInterceptorLC1a2eb783 copy = new BindingFactoryInterceptorLC1a2eb783(getFcItfDelegate());
        copy._lc = _lc;
        return copy;
    }

    public Object getFcItfDelegate() {
        return _impl;
    }

    public void setFcItfDelegate(final Object delegate) {
        // The cast requires a BindingFactory; null passes and leaves the interceptor without a
        // target.
        _impl = (BindingFactory)delegate;
    }

    // fcState 2 means started: count the invocation directly
    private void enterFc() {
        // Holding _lc's monitor makes the state test and the counter update one step for other
        // code that synchronizes on the same controller. When the component is not started, the
        // count goes through incrementFcInvocationCounter instead of the field.
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                ++ _lc.fcInvocationCounter;
            }
        }
    }

    /**
     * Mirrors enterFc; the state is tested again on exit because it may have changed during the
     * call.
     */
    private void leaveFc() {
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                _lc.decrementFcInvocationCounter();
            } else {
                -- _lc.fcInvocationCounter;
            }
        }
    }

    public void bind(final Component client, final String clientItf, final Map<String, Object> options) throws BindingFactoryException {
        enterFc();
        // enterFc sits outside the try, so if it throws no decrement follows; once it has counted,
        // the finally always undoes the count.
        try {
            _impl.bind(client, clientItf, options);
        } finally {
            leaveFc();
        }
    }

    public void export(final Component server, final String serverItf, final Map<String, Object> options) throws BindingFactoryException {
        enterFc();
        try {
            _impl.export(server, serverItf, options);
        } finally {
            leaveFc();
        }
    }

    public void unbind(final Component client, final String clientItf) throws BindingFactoryException {
        enterFc();
        try {
            _impl.unbind(client, clientItf);
        } finally {
            leaveFc();
        }
    }

    public void unexport(final Component server, final String serverItf, final Map<String, Object> options) throws BindingFactoryException {
        enterFc();
        try {
            _impl.unexport(server, serverItf, options);
        } finally {
            leaveFc();
        }
    }
}
