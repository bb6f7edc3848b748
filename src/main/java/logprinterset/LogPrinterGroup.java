package logprinterset;

import logprinter.LogPrinter;

/** Prints each line to every printer of the group. */
public class LogPrinterGroup implements LogPrinter {

    public LogPrinter[] printers = new LogPrinter[0];

    @Override
    public void print(int priority, String tag, String message) {
        for (LogPrinter printer : printers) {
            printer.print(priority, tag, message);
        }
    }
}
