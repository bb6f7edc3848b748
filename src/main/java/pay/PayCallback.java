package pay;

/**
 * Told how a purchase ended: paid, or failed with the store's response code.
 */
public interface PayCallback {
    void onPaySucceeded();

    void onPayFailed(int responseCode);
}
