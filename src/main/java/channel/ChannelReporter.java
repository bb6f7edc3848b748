package channel;

import common.Logger;

/**
 * Keeps the channel the installed copy came through, for the parts of the app that report it.
 */
public final class ChannelReporter {
    public static final Logger logger = new Logger("ChannelReporter");
    public static volatile String channel;

    private ChannelReporter() {
    }

    public static void report(String channel) {
        ChannelReporter.channel = channel;
        logger.info("Install channel: " + channel);
    }
}
