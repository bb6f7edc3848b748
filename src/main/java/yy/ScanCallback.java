package yy;

/** Lets the duplicate scanner report progress through, and be stopped by, its owning task. */
public final class ScanCallback {
    public final ScanDuplicatesTask task;

    public ScanCallback(ScanDuplicatesTask task) {
        this.task = task;
    }

    /** {@code checked} of {@code total} candidate files have been compared so far. */
    public void onProgress(int checked, int total) {
        task.reportProgress(checked, total);
    }

    public boolean isCancelled() {
        return task.isCancelled();
    }
}
