package connectivity;

/**
 * Watches the network connection. The application registers its log tag at start.
 */
public final class ConnectivityController {
    private ConnectivityController() {
    }
}
