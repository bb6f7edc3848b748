package billing;

/**
 * A billing call the store refused.
 */
public class BillingException extends Exception {
    public BillingException(String message) {
        super(message);
    }
}
