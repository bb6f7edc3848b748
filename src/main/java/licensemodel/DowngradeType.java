package licensemodel;

/** How a licence was lost. */
public enum DowngradeType {
    /** The subscription ended. */
    SUBS_TO_FREE,
    /** The subscription is paused, so it can be resumed. */
    SUBS_TO_FREE_PAUSED
}
