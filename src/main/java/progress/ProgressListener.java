package progress;

/** Told how far a batch job has come: {@code done} of {@code total} items. */
public interface ProgressListener {
    void accept(int total, int done);
}
