// Stand-in for the Firebase Remote Config RolloutsState (Firebase is not served here).
package cl;

import java.util.Collections;
import java.util.Set;

public class c_2 {
    public final Set<Object> a;

    public c_2(Set<Object> rolloutAssignments) {
        this.a = Collections.unmodifiableSet(rolloutAssignments);
    }
}
