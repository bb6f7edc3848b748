// Stand-in for the ironSource ads SDK (com.unity3d.ads-mediation:mediation-sdk).
package com.unity3d.ironsourceads;

/** Told when the ads SDK is initialised. */
public interface InitListener {
    void onInitSuccess();
}
