// Stand-in for the Firebase Remote Config RolloutsStateSubscriptionsHandler (Firebase is not served here).
package al;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class e_2 {
    public final c_2 b;
    public final Executor c;
    public final Set<cl.e_2> d = ConcurrentHashMap.newKeySet();

    public e_2(c_2 rolloutsStateFactory, Executor executor) {
        this.b = rolloutsStateFactory;
        this.c = executor;
    }
}
