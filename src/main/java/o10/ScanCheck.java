package o10;

/**
 * Decides whether the background scan runs at start.
 */
public final class ScanCheck {

    /**
     * The scan runs while its switch is on.
     */
    public static boolean check(boolean enabled) {
        return enabled;
    }
}
