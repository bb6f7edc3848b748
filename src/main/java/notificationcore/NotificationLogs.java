package notificationcore;

import logging.Logger;

/**
 * The notification cleaner's logger.
 */
public final class NotificationLogs {
    public static final Logger logger = new Logger("NotificationLogs");
}
