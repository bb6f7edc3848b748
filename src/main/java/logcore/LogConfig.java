package logcore;

/** Level threshold and tag the log writer applies. */
public class LogConfig {

    public final int level;
    public final String tag;

    public LogConfig(int level, String tag) {
        this.level = level;
        this.tag = tag;
    }

    public static class Builder {
        public int level;
        public String tag;

        public LogConfig build() {
            return new LogConfig(level, tag);
        }
    }
}
