/*
 * Handles the toolkit fragment's native ad: on close it hides that fragment's ad container and
 * clears its native ad handle; on show it only logs.
 */
package toolkit;

import android.view.View;

import ads.AdManager;

public final class ToolsNativeAdListener implements AdManager.NativeAdCallback {
  public final ToolkitFragment fragment;

  public ToolsNativeAdListener(final ToolkitFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAdClosed() {
    this.fragment.adContainer.setVisibility(View.GONE);
    this.fragment.nativeAd = null;
  }

  @Override
  public final void onAdShowed() {
    ToolkitFragment.LOG.debug("native ad showed");
  }
}
