// Stand-in for the LevelPlay mediation SDK (com.unity3d.ads-mediation:mediation-sdk).
package com.unity3d.mediation;

/** Told when the mediation is initialised. */
public interface LevelPlayInitListener {
    void onInitSuccess();
}
