package deferred;

/** Hands a loaded app usage list to the presenter that asked for it, on the thread that runs it. */
public final class UsageTask implements Runnable {

    /** A presenter that takes the usage list it asked for. */
    public interface Receiver {
        void onUsageLoaded(Object usageList);
    }

    public final int kind;
    public final Object presenter;
    public final Object usageList;

    public UsageTask(int kind, Object presenter, Object usageList) {
        this.kind = kind;
        this.presenter = presenter;
        this.usageList = usageList;
    }

    @Override
    public void run() {
        if (presenter instanceof Receiver) {
            ((Receiver) presenter).onUsageLoaded(usageList);
        }
    }
}
