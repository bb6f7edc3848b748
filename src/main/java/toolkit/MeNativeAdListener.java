/*
 * Handles the Me tab's native ad: on close it hides the ad container and clears the fragment's
 * handle so a later updateSavedSpace requests a new ad; on show it only logs.
 */
package toolkit;

import android.view.View;

import ads.AdManager;

public final class MeNativeAdListener implements AdManager.NativeAdCallback {
  public final MeFragment fragment;

  public MeNativeAdListener(final MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAdClosed() {
    this.fragment.adContainer.setVisibility(View.GONE);
    this.fragment.nativeAd = null;
  }

  @Override
  public final void onAdShowed() {
    MeFragment.logger.debug("native ad showed");
  }
}
