package networkcheck;

/**
 * Checks the network connection. The application registers its log tag at start.
 */
public final class NetworkCheckController {
    private NetworkCheckController() {
    }
}
