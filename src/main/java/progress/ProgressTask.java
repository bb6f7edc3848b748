package progress;

/**
 * Long work that reports its progress and can be stopped.
 */
public final class ProgressTask {
    private ProgressTask() {
    }

    /**
     * What a step of the work sees of its task: whether it was cancelled, and where to report
     * its progress in percent.
     */
    public interface Handle {
        boolean isCancelled();

        void updateProgress(int percent);
    }
}
