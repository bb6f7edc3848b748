package permissionguide;

/**
 * Shows guides for granting permissions. The application registers its log tag at start.
 */
public final class PermissionGuideController {
    private PermissionGuideController() {
    }
}
