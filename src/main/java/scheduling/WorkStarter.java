package scheduling;

import transport.DeliveryContext;

/**
 * Restarts the upload work for every delivery context that still has events waiting.
 */
public final class WorkStarter {

    /**
     * The stored events, per delivery context.
     */
    public interface EventStore {
        Iterable<DeliveryContext> activeContexts();
    }

    /**
     * Schedules uploading the events of a context.
     */
    public interface Scheduler {
        void schedule(DeliveryContext context, int attempt);
    }

    public final EventStore eventStore;
    public final Scheduler scheduler;

    public WorkStarter(EventStore eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
