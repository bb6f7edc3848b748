package applockfeature;

/**
 * Decides whether App Lock is available. The application registers its log tag at start.
 */
public final class AppLockFeatureGate {
    private AppLockFeatureGate() {
    }
}
