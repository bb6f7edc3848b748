/*
 * Unary function that, whatever its argument, removes a posted Runnable from a HandlerContext's
 * handler and returns the shared unit value. CallbackCanceller does the same as a disposable
 * handle.
 */
package app.dispatch;

import app.coroutine.UnitValue;

import functions.UnaryFunction;

public final class RemoveCallbackFunction implements UnaryFunction {
    public final Runnable callback;
    public final HandlerContext handlerContext;

    public RemoveCallbackFunction(HandlerContext handlerContext, Runnable callback) {
        this.handlerContext = handlerContext;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.handlerContext.handler.removeCallbacks(this.callback);
        return UnitValue.INSTANCE;
    }
}
