package guard;

/** Guarded work: tasks that must not overlap one another. */
public final class SyncGuard {

    /** Work that must not overlap other guarded work; returns its result. */
    public interface CriticalTask {
        Object execute();
    }
}
