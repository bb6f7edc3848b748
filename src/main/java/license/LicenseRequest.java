package license;

/** What a licence check asks about. */
public class LicenseRequest {

    /** Where the check was started from, for the logs. */
    public String source;
    public AccountType accountType;
    public String packageName;
    /** Other apps of the publisher whose licences count for this one. */
    public String[] otherPackageNames;
    public boolean checkEnabled;
    /** Check on every entry, not only when the last check is old. */
    public boolean alwaysCheck;
    public boolean forceCheck;
}
