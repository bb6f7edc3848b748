package licenseerror;

/** Why the prices of the products could not be shown. */
public enum PriceErrorCode {
    /** The store could not be reached. */
    BILLING_SERVICE_UNAVAILABLE,
    /** The store gave no price for any product. */
    PRICE_LOAD_FAILED
}
