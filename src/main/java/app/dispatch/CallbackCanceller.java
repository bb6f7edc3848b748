/*
 * Disposable handle that removes a posted Runnable from a HandlerContext's handler. Disposing it
 * after the Runnable has already run, or disposing it twice, has no effect.
 */
package app.dispatch;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackCanceller implements DisposableHandle {
    public final Runnable callback;
    public final HandlerContext handlerContext;

    public CallbackCanceller(HandlerContext handlerContext, Runnable callback) {
        this.handlerContext = handlerContext;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        handlerContext.handler.removeCallbacks(this.callback);
    }
}
