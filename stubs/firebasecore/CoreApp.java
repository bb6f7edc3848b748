// Stand-in for FirebaseApp (Firebase is not served here).
package firebasecore;

import installations.InstallationsApi;
import installations.InstallationsClient;

public class CoreApp {

    private static final CoreApp DEFAULT = new CoreApp();

    private final InstallationsClient installations = new InstallationsClient();

    public static CoreApp getDefault() {
        return DEFAULT;
    }

    /** The app's component of the given type: only the installations client is offered. */
    public <T> T getComponent(Class<T> type) {
        if (type == InstallationsApi.class || type == InstallationsClient.class) {
            return type.cast(installations);
        }
        return null;
    }
}
