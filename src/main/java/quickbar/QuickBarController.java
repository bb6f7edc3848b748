package quickbar;

/**
 * Runs the quick bar. The application registers its log tag at start.
 */
public final class QuickBarController {
    private QuickBarController() {
    }
}
