package licensemodel;

/** Where a licence comes from: a store purchase, or an account the user signed in to. */
public enum SourceType {
    PLAY,
    LOGIN
}
