// Stand-in for the Firebase Remote Config RolloutsStateFactory (Firebase is not served here).
package al;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashSet;

public class c_2 {
    /** No rollouts are served, so every config gives an empty state. */
    public cl.c_2 a(ConfigContainer configs) throws yk.g_2 {
        return new cl.c_2(new HashSet<>());
    }
}
