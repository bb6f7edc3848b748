// Stand-in for Firebase Remote Config internals (com.google.firebase:firebase-config).
package zk;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** A cache of one config container, held in memory; b names the file a real cache would use. */
public class e_2 {
    public final l_2 b;
    /** The cached container, as a completed task. */
    public Task<ConfigContainer> c = Tasks.forResult(null);

    public e_2(l_2 storage) {
        this.b = storage;
    }

    /** Puts the container in the cache. */
    public synchronized Task<ConfigContainer> d(ConfigContainer container) {
        c = Tasks.forResult(container);
        return c;
    }

    /** The cached container, or null when there is none. */
    public synchronized ConfigContainer a() {
        return c.isSuccessful() ? c.getResult() : null;
    }
}
