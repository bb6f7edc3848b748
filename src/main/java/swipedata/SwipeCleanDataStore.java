package swipedata;

/**
 * Stores the swipe clean progress. The application registers its log tag at start.
 */
public final class SwipeCleanDataStore {
    private SwipeCleanDataStore() {
    }
}
