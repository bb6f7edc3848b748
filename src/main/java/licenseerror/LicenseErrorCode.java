package licenseerror;

/** Why a purchase or restore failed. */
public enum LicenseErrorCode {
    /** No signed-in account to purchase or restore for. */
    NO_USER_TOKEN,
    /** The account's sign-in is no longer valid. */
    USER_TOKEN_INVALID,
    /** The billing service could not be reached. */
    BILLING_SERVICE_AVAILABLE
}
