package guide;

import log.Logger;

/** Shared pieces of the permission guides. */
public final class PermissionGuideUtils {

    public static final Logger logger = Logger.forClass(PermissionGuideUtils.class);

    private PermissionGuideUtils() {
    }
}
