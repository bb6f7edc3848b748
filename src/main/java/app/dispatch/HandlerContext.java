package app.dispatch;

import android.os.Handler;

/**
 * Runs scheduled work on one Android handler.
 */
public final class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
