package consent;

/**
 * Hears that the consent step is done, whatever its outcome, so the app can go on.
 */
public interface UmpListener {
    void onComplete();
}
