package logcore;

import logprinter.LogPrinter;

/** Formats a message under the config's tag and hands it to the printer. */
public class LogWriter {

    public LogConfig config;
    public LogPrinter printer;

    public void write(int level, String tag, String message) {
        if (config == null || printer == null || level < config.level) {
            return;
        }
        String fullTag = config.tag == null || config.tag.equals(tag) ? tag : config.tag + "-" + tag;
        printer.print(LogCenter.priorityOf(level), fullTag, message);
    }
}
