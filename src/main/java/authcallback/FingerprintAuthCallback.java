package authcallback;

/**
 * Told how a fingerprint authentication went: a wrong finger, success, or an error (1: too many
 * tries).
 */
public interface FingerprintAuthCallback {
    void onAuthFailed();

    void onAuthSuccess();

    void onError(int errorMessageId);
}
