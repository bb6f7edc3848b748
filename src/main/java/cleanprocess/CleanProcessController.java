package cleanprocess;

/**
 * Controls the cleaning of running processes. The application registers its log tag at start.
 */
public final class CleanProcessController {
    private CleanProcessController() {
    }
}
