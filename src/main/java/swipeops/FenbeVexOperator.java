package swipeops;

/**
 * Applies the swipe clean decisions. The application registers its log tag at start.
 */
public final class FenbeVexOperator {
    private FenbeVexOperator() {
    }
}
