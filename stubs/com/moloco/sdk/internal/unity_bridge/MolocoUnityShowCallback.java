// Stand-in for the Moloco SDK's Unity bridge show callback (com.moloco.sdk).
package com.moloco.sdk.internal.unity_bridge;

/** Told when a Unity-requested ad could not be shown. */
public interface MolocoUnityShowCallback {
    void onAdShowFailed(String adUnitId, String error);
}
