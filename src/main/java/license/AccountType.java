package license;

/** Whom a licence is checked for; the app checks for the device, anonymously. */
public enum AccountType {
    ANONYMOUS
}
