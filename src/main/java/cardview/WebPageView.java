package cardview;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import adconfig.NativeAdConfig;
import ads.AdManager;
import app.lib.listeners.RegistrationTokenContinuation;
import cardmodel.WebPageData;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import utils.DensityUtils;

import storage.manager.ora.R;

/**
 * The native ad card of a result page. It asks for an ad when shown and places it once loaded;
 * until then it shows nothing. A remove-ads button leads to the upgrade page.
 */
public class WebPageView extends TaskCardView {
    public final FrameLayout adContainer;
    public final TextView removeAdsButton;
    public WebPageData data;
    public AdManager.AdStackEntry adHandle;
    public long loadStartTime;

    public WebPageView(Context context) {
        super(context, null, 0);
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        removeAdsButton = new TextView(context);
        removeAdsButton.setText(R.string.remove_ads);
        int padding = DensityUtils.dpToPx(8f);
        removeAdsButton.setPadding(padding, padding, padding, padding);
        removeAdsButton.setVisibility(View.GONE);
        removeAdsButton.setOnClickListener(view -> AppLicenseUpgradeActivity.start(getContext(), "TaskResultRemoveAds"));
        addView(removeAdsButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public void setData(WebPageData data) {
        this.data = data;
    }

    public WebPageData getData() {
        return data;
    }

    /** Asks for a native ad; RegistrationTokenContinuation places it once it has loaded. */
    public void load() {
        if (adHandle == null) {
            loadStartTime = SystemClock.elapsedRealtime();
            adHandle = AdManager.getInstance().loadNativeAd(new RegistrationTokenContinuation(this));
        }
    }

    public void showNativeAd(String scene) {
        if (adHandle == null) {
            return;
        }
        adHandle.showNativeAd(adContainer, NativeAdConfig.getDefault(), scene, new AdManager.NativeAdCallback() {
            @Override
            public void onAdClosed() {
                setVisibility(View.GONE);
            }

            @Override
            public void onAdShowed() {
            }
        });
    }

    @Override
    public void onShown() {
        load();
    }

    @Override
    public void release() {
        if (adHandle != null) {
            adHandle.destroy();
            adHandle = null;
        }
    }
}
