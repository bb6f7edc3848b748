package recovery;

import android.content.Context;

/**
 * Runs one DR pass of the scanner on its own thread.
 */
public final class RecoveryTask implements Runnable {
    public final RecoveryScanner scanner;
    public final Context context;
    public final long timeMs;

    public RecoveryTask(RecoveryScanner scanner, Context context, long timeMs) {
        this.scanner = scanner;
        this.context = context;
        this.timeMs = timeMs;
    }

    @Override
    public void run() {
        scanner.run(context, timeMs);
    }
}
