// Stand-in for the Firebase Remote Config cache client (Firebase is not served here).
package configstore;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class ConfigCache extends zk.e_2 {
    public ConfigCache(zk.l_2 storage) {
        super(storage);
    }

    public ConfigContainer getContainer() {
        return a();
    }
}
