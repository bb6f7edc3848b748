/*
 * Bundles three unrelated callbacks around one stored activity, and each casts it to the screen it
 * serves. A title bar button opens the duplicate files filter dialog. A file chooser result goes
 * to the web browser's pending upload callback. A finished native ad load swaps the placeholder
 * for the ad. If the activity is the wrong type for the callback in use, its cast throws.
 */
package app.ui.listener2;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import ora.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

import storage.manager.ora.R;

import ads.AdManager;
import ads.NativeAdViewConfig;

import app.networkspeed.dialog.NetworkSpeedTestHideCallback;

public final class ActivityCallbacks implements TitleBar.ButtonClickListener, ActivityResultCallback, AdManager.NativeAdLoadListener {
    public final AppBaseActivity activity;

    public ActivityCallbacks(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        DuplicateFilesMainActivity activity = (DuplicateFilesMainActivity) this.activity;
        new DuplicateFilesMainActivity.FilterDialogFragment().showSafely(activity, "FilterDialogFragment");
    }

    @Override
    public void onActivityResult(Object obj) {
        WebBrowserActivity activity = (WebBrowserActivity) this.activity;
        ActivityResult result = (ActivityResult) obj;

        Uri data = null;
        // Only a successful result that carries an intent yields a URI; cancelled or empty results
        // pass null to the callback.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            data = result.getData().getData();
        }
        if (activity.fileChooserCallback != null) {
            activity.fileChooserCallback.onReceiveValue(data != null ? new Uri[]{data} : null);
        }
        // The pending callback is cleared after every result, so it is answered at most once per
        // request.
        activity.fileChooserCallback = null;
    }

    @Override
    public void onNativeAdLoaded() {
        NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) this.activity;

        ViewGroup adViewGroup = activity.findViewById(R.id.ll_ad_container);
        // If the layout has no ad container, the load is ignored and the placeholder stays
        // visible.
        if (adViewGroup == null) {
            return;
        }

        activity.nativeAdPlaceholder.setVisibility(View.GONE);
        adViewGroup.setVisibility(View.VISIBLE);

        // The ad is shown in the container with the native layout and placement name, and a hide
        // callback is given the activity and the container.
        activity.interstitialAd.showNativeAd(adViewGroup, new NativeAdViewConfig(R.layout.view_ads_native_2), "N_NetworkSpeedTest", new NetworkSpeedTestHideCallback(activity, adViewGroup));
    }
}
