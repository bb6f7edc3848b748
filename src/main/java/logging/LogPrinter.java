package logging;

/** Writes one log line, as android.util.Log.println does. */
public interface LogPrinter {
    void println(int priority, String tag, String msg);
}
