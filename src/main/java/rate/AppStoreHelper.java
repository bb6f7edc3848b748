package rate;

/** {@link rating.AppStoreHelper} under the name the task result page uses. */
public final class AppStoreHelper extends rating.AppStoreHelper {
    private AppStoreHelper() {
    }
}
