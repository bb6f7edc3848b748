// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

/** Reports the SDK's initialisation; nothing is set up here, so it succeeds at once. */
public class E9 {
    public static void c(InitListener listener) {
        listener.onInitSuccess();
    }
}
