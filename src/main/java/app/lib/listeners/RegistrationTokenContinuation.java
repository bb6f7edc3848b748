/*
 * Wraps one object and answers several callbacks by casting it on each call. Two callbacks carry
 * real logic. One turns a registration task's result Bundle into a token string or an IOException.
 * The other runs when a native ad loads into a web page card view. It reads remote config to
 * decide whether the remove-ads button is visible, then either shows the ad at once or postpones
 * it so it appears no sooner than one second after the view started loading.
 */
package app.lib.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.IOException;

import adconfig.AdConfig;

import app.core.RemoteConfig;
import app.core.RemoteConfigValue;
import app.core.RemoteConfigValueParser;

import logging.Logger;

import webpage.DelayedWebPageShow;
import cardview.WebPageView;

import cardmodel.WebPageData;

import ads.AdManager;

import lockresult.AppLockActionResult;

import ora.lib.applock.ui.presenter.AppLockAppListPresenter;

import tasks.AppUnlockTask;

/**
 * Forwards several callback interfaces to the wrapped receiver, which is
 * cast to the type each callback expects.
 */
public final class RegistrationTokenContinuation implements Continuation, LazyValue, AdManager.NativeAdLoadListener,
        AppUnlockTask.Listener {

    public final Object receiver;

    public RegistrationTokenContinuation(final Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object get() {
        return InternalGAMAd.c((InternalGAMAd) this.receiver);
    }

    /**
     * Extracts the registration token from the response bundle, or throws the reported error.
     */
    @Override
    public Object then(final Task task) throws Exception {
        // getResult rethrows an IOException failure of the task directly; other task failures
        // surface as the task library's runtime wrapper exception.
        final Bundle result = ((Task<Bundle>) task).getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Lookup order matters: a registration id wins over an unregistered value, which wins over
        // any error field.
        final String registrationId = result.getString("registration_id");
        if (registrationId != null) {
            return registrationId;
        }
        final String unregistered = result.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        final String error = result.getString("error");
        // The RST error code is reported as an instance-id reset. Any other error string becomes
        // the exception message unchanged.
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        // A bundle with none of the known keys is logged with a stack trace, then treated like a
        // missing result.
        Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public void onRequiredActionsLoaded(final AppLockActionResult action) {
        ((AppLockAppListPresenter) this.receiver).showRequiredActions(action);
    }

    @Override
    public void onNativeAdLoaded() {
        final WebPageView webPageView = (WebPageView) this.receiver;

        final Context context = webPageView.getContext();
        // Nothing is shown when the view has no context or its activity is already finishing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }

        final WebPageData data = webPageView.getData();
        // Data must be bound before the ad arrives; without it this fails immediately rather than
        // showing an ad for an unknown page.
        if (data == null) {
            throw new IllegalStateException("Data is not set.");
        }

        final String dataKey = data.key;
        final View removeAdsButton = webPageView.removeAdsButton;
        final Logger log = AdConfig.logger;

        // Reads ads/ConfigTiny/ShowRemoveAdsButton/<key>, defaulting to false.
        final RemoteConfig configReader = RemoteConfig.getInstance();
        final String defaultValue = null;
        // A missing ads/ConfigTiny section hides the button.
        final RemoteConfigValue configValue = configReader.getConfigValue("ads", "ConfigTiny", null);
        final boolean showRemoveAds;
        if (configValue == null) {
            showRemoveAds = false;
        } else {
            final String[] path = {"ShowRemoveAdsButton", dataKey};
            final RemoteConfigValueParser parser = configValue.parser;
            // The value is looked up under this page's key, so each page kind can be configured
            // separately.
            final Object value = parser.getValue(configValue.data, path);
            final String text;
            // Non-string values are stringified, so a stored boolean true becomes "true" before
            // parsing. An absent value falls back to the null default, which the parser turns into
            // false.
            if (value instanceof String) {
                text = (String) value;
            } else if (value != null) {
                text = String.valueOf(value);
            } else {
                text = null;
            }
            showRemoveAds = parser.converter.parseBoolean(text != null ? text : defaultValue, false);
        }
        removeAdsButton.setVisibility(showRemoveAds ? View.VISIBLE : View.GONE);

        // Milliseconds elapsed since the view recorded its load start.
        final long timeCost = SystemClock.elapsedRealtime() - webPageView.loadStartTime;

        final RemoteConfig remoteConfig = RemoteConfig.getInstance();
        final boolean delayShow = remoteConfig.getBoolean("ads", "DelayToShowTaskResultNativeAd", false);
        // With the delay flag on and a fast load, the ad is posted to appear 1000 ms after load
        // start. For example, a load of 300 ms posts it with a 700 ms delay. Loads slower than
        // 1000 ms show the ad at once.
        if (delayShow && timeCost <= 1000L) {
            webPageView.postDelayed(new DelayedWebPageShow(webPageView, context, data), 1000L - timeCost);
            return;
        }

        webPageView.showNativeAd(dataKey);
    }
}
