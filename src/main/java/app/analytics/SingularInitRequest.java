/*
 * Holds a SingularTrackHandler together with its init callback, so both reach the completion
 * listener that initSdk registers.
 */
package app.analytics;

import app.dispatch2.MultiTaskRunnable;

public final class SingularInitRequest {
    public final MultiTaskRunnable callback;
    public final SingularTrackHandler handler;

    public SingularInitRequest(SingularTrackHandler singularTrackHandler, MultiTaskRunnable multiTaskRunnable) {
        this.handler = singularTrackHandler;
        this.callback = multiTaskRunnable;
    }
}
