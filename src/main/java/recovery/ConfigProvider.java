package recovery;

import app.core.RemoteConfig;
import app.core.RemoteConfigValue;

/**
 * The remote settings of the DR pass (such as DelayTimeSinceFreshInstall), null when none are set.
 */
public final class ConfigProvider {
    public static RemoteConfigValue getConfig() {
        return RemoteConfig.getInstance().getConfigValue("app", "DRConfig", null);
    }
}
