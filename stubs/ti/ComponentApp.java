// Stand-in for FirebaseApp (Firebase is not served here).
package ti;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ck.InstallationIdApi;
import ck.InstallationIdProvider;
import im.AppContextHolder;
import yk.RemoteConfigProvider;

/** The default app and its components: Remote Config, and an installations client that has no id to give. */
public class ComponentApp {
    private static ComponentApp instance;

    private RemoteConfigProvider remoteConfigProvider;
    private final InstallationIdProvider installations = new InstallationIdProvider() {
        @Override
        public Task<String> getId() {
            return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
        }
    };

    public static synchronized ComponentApp getInstance() {
        if (instance == null) {
            instance = new ComponentApp();
        }
        return instance;
    }

    public synchronized <T> T getComponent(Class<T> type) {
        if (type == RemoteConfigProvider.class) {
            if (remoteConfigProvider == null) {
                remoteConfigProvider = new RemoteConfigProvider(AppContextHolder.appContext);
            }
            return type.cast(remoteConfigProvider);
        }
        if (type == InstallationIdApi.class || type == InstallationIdProvider.class) {
            return type.cast(installations);
        }
        return null;
    }

    public Object get(Class<?> type) {
        return getComponent(type);
    }
}
