package logprinters;

import android.util.Log;

import logprinter.LogPrinter;

/** Prints log lines to logcat. */
public class ConsoleLogPrinter implements LogPrinter {

    @Override
    public void print(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
