package guard;

/** Runs tasks one at a time, so none of them sees another's work half done. */
public final class SyncGuard {

    /** Work that must not overlap other guarded work; returns its result. */
    public interface CriticalTask {
        Object execute();
    }

    public synchronized Object runCritical(CriticalTask task) {
        return task.execute();
    }
}
