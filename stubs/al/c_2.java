// Stand-in for the Firebase Remote Config RolloutsStateFactory (Firebase is not served here).
package al;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashSet;

public class c_2 {
    /** No rollouts are served, so every config gives an empty state. */
    public cl.c_2 a(b_2 configs) throws yk.g_2 {
        return new cl.c_2(new HashSet<>());
    }
}
