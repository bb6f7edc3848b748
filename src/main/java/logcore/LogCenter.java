package logcore;

import android.util.Log;

import logprinter.LogPrinter;

/** Process-wide logging setup: config, printer and writer. */
public final class LogCenter {

    public static boolean initialized;
    public static LogConfig config;
    public static LogPrinter printer;
    public static LogWriter writer;

    private LogCenter() {
    }

    /** Maps a logger level (0 verbose .. 4 error) to an android.util.Log priority. */
    public static int priorityOf(int level) {
        switch (level) {
            case 0:
                return Log.VERBOSE;
            case 1:
                return Log.DEBUG;
            case 2:
                return Log.INFO;
            case 3:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }
}
