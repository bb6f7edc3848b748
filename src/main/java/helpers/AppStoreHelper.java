package helpers;

/** The helper of the junk clean developer page; one instance for the app. */
public final class AppStoreHelper {

    private static final AppStoreHelper INSTANCE = new AppStoreHelper();

    private AppStoreHelper() {
    }

    public static AppStoreHelper getInstance() {
        return INSTANCE;
    }
}
