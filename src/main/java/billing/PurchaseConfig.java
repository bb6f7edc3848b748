package billing;

/**
 * The purchase settings a sale page is shown with, as read from the remote config.
 */
public final class PurchaseConfig {
}
