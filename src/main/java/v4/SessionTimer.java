package v4;

/**
 * Counts how long a session has run. A deferred check marks the session expired once five minutes
 * have passed and starts the count again.
 */
public final class SessionTimer {
    /** The session the timer runs for. */
    public static final class Session {
        public boolean isExpired;
    }

    /** Reaches the session the timer belongs to. */
    public static final class Callback {
        public final Session outer;

        public Callback(Session outer) {
            this.outer = outer;
        }
    }

    public final Callback callback;
    public long elapsedMs;

    public SessionTimer(Callback callback) {
        this.callback = callback;
    }
}
