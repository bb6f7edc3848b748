package reactive;

import reactivecore.EmitterSource;

/**
 * The work a source runs for each subscriber, emitting its results to the subscriber's emitter.
 */
public interface SubscribeAction {
    void disableDisguiseLock(EmitterSource.Emitter emitter);
}
