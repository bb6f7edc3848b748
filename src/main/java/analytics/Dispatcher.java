package analytics;

import mediasource.Holder;

/**
 * Listens to the playback events of a player's media loads.
 */
public interface Dispatcher {
    /** When, in playback, an event happened. */
    final class EventStamp {
        public final long realtimeMs;

        public EventStamp(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    void handle(Holder holder);
}
