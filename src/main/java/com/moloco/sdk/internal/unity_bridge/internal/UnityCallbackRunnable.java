/*
 * Runnable that performs one of three deferred calls picked by kind, casting target and payload to
 * the types that case expects; a mismatched kind makes run throw ClassCastException. Kind 0
 * reports a load success, 1 forwards both values to AndroidPlatform.b, and any other kind updates
 * an AdInfo row.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import callback.PlatformCallback;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.vungle.ads.internal.platform.AndroidPlatform;

import initengine.AdInfo;

import logging.Logger;

import ora.lib.main.ui.activity.InitEngineActivity;

public final class UnityCallbackRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    // Selects which deferred call run() performs.
    public final int kind;

    public UnityCallbackRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                MolocoUnityLoadCallback callback = (MolocoUnityLoadCallback)this.target;
                String adUnitId = (String)this.payload;
                callback.onAdLoadSuccess(adUnitId);
                return;
            }
            case 1: {
                AndroidPlatform.b((AndroidPlatform)this.target, (PlatformCallback)this.payload);
                return;
            }
            default: {
                InitEngineActivity activity = (InitEngineActivity)this.target;
                AdInfo adInfo = (AdInfo)this.payload;
                Logger logger = InitEngineActivity.logger;
                // The flag is cleared before the adapter is told item 3 changed, so a rebind of
                // that item reads the new value.
                adInfo.inProgress = false;
                activity.adapter.notifyItemChanged(3);
                return;
            }
        }
    }
}
