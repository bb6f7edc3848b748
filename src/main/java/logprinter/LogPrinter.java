package logprinter;

/** Destination of formatted log lines. */
public interface LogPrinter {

    void print(int priority, String tag, String message);
}
