// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

/** Reports the mediation's initialisation; nothing is set up here, so it succeeds at once. */
public class LevelPlayInitReporter {
    public static void e(LevelPlayInitListener listener, La configuration) {
        listener.onInitSuccess();
    }
}
