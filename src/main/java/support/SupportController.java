package support;

/**
 * Handles the user's support requests. The application registers its log tag at start.
 */
public final class SupportController {
    private SupportController() {
    }
}
