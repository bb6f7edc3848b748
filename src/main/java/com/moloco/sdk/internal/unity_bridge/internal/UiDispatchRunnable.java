/*
 * One Runnable that carries five unrelated deferred calls, chosen by kind, with an untyped target
 * and payload cast inside each case. The constructor stores the three values and run performs the
 * chosen call each time it executes; the kind must match the actual types of target and payload,
 * otherwise the casts in run throw ClassCastException.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.protobuf.GeneratedMessageLite;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;

import ads.ActivityCallbacks;

import appbackup.AppBackupManagerView;

import contract.BookmarkView;

import model.JunkFinderEntry;

import app.mireria.listener.PrepareScanAdCallback;

import logging.Logger;

import java.util.ArrayList;

import mvp.BasePresenter;

import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

import support.LogHolder;

public final class UiDispatchRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    // Selects which deferred call run() performs.
    public final int kind;

    /**
     * Kinds 0 to 3 pick a specific case; every other value, negative ones included, falls through
     * to the bookmark case.
     */
    public UiDispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                MolocoUnityShowCallback callback = (MolocoUnityShowCallback)this.target;
                MolocoAdError error = (MolocoAdError)this.payload;
                // The failure report uses the ad unit id and the string form taken from the same
                // error object.
                String adUnitId = error.getAdUnitId();
                String errorText = error.toString();
                callback.onAdShowFailed(adUnitId, errorText);
                return;
            }
            case 1: {
                PrepareScanJunkActivity activity = (PrepareScanJunkActivity)this.target;
                JunkFinderEntry entry = (JunkFinderEntry)this.payload;
                Logger activityLogger = PrepareScanJunkActivity.LOGGER;
                activity.getIntent();
                Logger holderLogger = LogHolder.logger;
                // Shows an interstitial for the fixed placement I_PreScanJunk from the activity,
                // with a callback built from the activity and the junk entry.
                ActivityCallbacks.showInterstitialAd(activity, "I_PreScanJunk", new PrepareScanAdCallback(activity, entry));
                return;
            }
            case 2: {
                AppStartTrace trace = (AppStartTrace)this.target;
                GeneratedMessageLite.Builder builder = (TraceMetric.Builder)this.payload;
                // Builds the metric from the builder here, then hands it with the
                // FOREGROUND_BACKGROUND process state to trace.b.c.
                trace.b.c((TraceMetric)builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                return;
            }
            case 3: {
                BasePresenter presenter = (AppBackupManagerPresenter)this.target;
                ArrayList list = (ArrayList)this.payload;
                AppBackupManagerView view = (AppBackupManagerView)presenter.view;
                // The presenter may have no view attached; then the backup list is dropped without
                // error.
                if(view != null) {
                    view.showBackupList(list);
                }
                return;
            }
            default: {
                BasePresenter presenter = (WebBrowserBookmarkPresenter)this.target;
                ArrayList list = (ArrayList)this.payload;
                BookmarkView view = (BookmarkView)presenter.view;
                // Same null guard as case 3: bookmarks are only pushed when a view is attached.
                if(view != null) {
                    view.updateBookmarks(list);
                }
                return;
            }
        }
    }
}
