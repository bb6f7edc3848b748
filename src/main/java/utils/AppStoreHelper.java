package utils;

/**
 * Thread helpers.
 */
public final class AppStoreHelper {

    /**
     * Sleeps for the given milliseconds; an interrupt ends the sleep early and is kept.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
