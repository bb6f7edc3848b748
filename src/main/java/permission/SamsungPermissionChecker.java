package permission;

import common.Logger;

/**
 * Checks the permission to open the system app manager page on Samsung devices; holds its logger.
 */
public final class SamsungPermissionChecker {
    public static final Logger logger = new Logger("SamsungPermissionChecker");
}
