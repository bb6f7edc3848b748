package notificationaccess;

import logging.Logger;

/**
 * Opens the notification access settings for the notification cleaner; holds its logger.
 */
public final class NotificationAccessHelper {
    public static final Logger LOG = new Logger("NotificationAccessHelper");
}
