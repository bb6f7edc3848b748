/*
 * Dispatches on the kind code in a to one of five tasks over the objects in b and c. Kinds 0, 1
 * and 3 forward both objects to a static helper. Kind 2 decides what happens when the app-open
 * countdown ends: it either launches the native app-open screen with a callback holding the timer
 * and trace, or records why no ad was shown and continues landing. Any other kind delivers a
 * download list to the presenter's view, doing nothing if no view is attached.
 */
package com.applovin.adview;

import adconfig.AdConfig;

import ads.AdManager;

import adtype.AdType;

import android.util.Pair;

import app.listener2.AppOpenAdCountDownTimer;
import app.listener2.NativeAppOpenAdCallback;

import com.applovin.impl.m2_2;
import com.google.firebase.perf.metrics.Trace;
import com.inmobi.media.Yd;
import com.inmobi.media.we_2;

import common.Logger;

import app.core.RemoteConfig;

import downloadmodel.DownloadItem;

import contract.DownloadsView;

import io.bidmachine.media3.exoplayer.MediaSourceList;

import java.util.List;

import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

public final class h_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int a;

    public h_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) this.b, (m2_2) this.c);
                return;
            case 1:
                MediaSourceList.a_2.h((MediaSourceList.a_2) this.b, (Pair) this.c);
                return;
            case 2:
                AppOpenAdCountDownTimer appOpenAdCountDownTimer = (AppOpenAdCountDownTimer) this.b;
                Trace trace = (Trace) this.c;
                Logger logger = AdConfig.logger;
                // The remote flag defaults to true, so the native screen is shown whenever the ad
                // manager is ready unless config turns it off.
                if (RemoteConfig.getInstance().getBoolean("ads", "NativeAppOpen", true) && AdManager.getInstance().isReady()) {
                    LandingActivity landingActivity = appOpenAdCountDownTimer.activity;
                    NativeAppOpenActivity.start(landingActivity, landingActivity.adEntryPoint, new NativeAppOpenAdCallback(appOpenAdCountDownTimer, trace));
                    return;
                }
                AdManager adManager = AdManager.getInstance();
                AdType adType = AdType.AppOpen;
                String str = appOpenAdCountDownTimer.activity.adEntryPoint;
                // The reason is "not_init" when the ad manager has not initialized, otherwise
                // "not_ready", since readiness failed or the flag was off.
                adManager.logAdNotShown(adType, str, !AdManager.getInstance().initialized ? "not_init" : "not_ready");
                // Called only on the no-ad path; on the native path the callback passed to start
                // carries the timer onward.
                LandingActivity.afterShowAppOpenAd(appOpenAdCountDownTimer.activity);
                return;
            case 3:
                we_2.a((we_2) this.b, (Yd) this.c);
                return;
            default:
                WebBrowserDownloadsPresenter webBrowserDownloadsPresenter = (WebBrowserDownloadsPresenter) this.b;
                List<DownloadItem> async = (List) this.c;
                Logger logger2 = WebBrowserDownloadsPresenter.LOG;
                DownloadsView downloadsView = (DownloadsView) webBrowserDownloadsPresenter.view;
                // A null view means the presenter is detached, so the list is discarded.
                if (downloadsView == null) {
                    return;
                }
                downloadsView.showDownloads((List) async);
                return;
        }
    }
}
