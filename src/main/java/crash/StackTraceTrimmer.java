package crash;

/**
 * Shortens a stack trace before it is reported.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] trace);
}
