/*
 * Adapts one wrapped object to several callback interfaces. Each callback method casts the field
 * wrapped to the type it needs and forwards the call. An instance therefore works only for the
 * callback that matches the object it was built with, and any other call fails with
 * ClassCastException.
 */
package app.core;

import android.view.View;

import io.bidmachine.Executable;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.m0_2;
import io.bidmachine.protobuf.sdk.Device;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.junkclean.ui.activity.CleanJunkActivity;

import storage.manager.ora.R;

import toolkit.ToolkitFragment;
import toolkit.ToolsNativeAdListener;
import ads.AdManager;
import ads.NativeAdViewConfig;

import player.MediaEvents;

public final class CallbackAdapter implements ItemFilter.Callback, MediaEvents.Callback, Executable, ListenerSet.Event,
		PerformCleanActivity.ResultCallback, AdManager.NativeAdLoadListener {

    /**
     * Set once by the constructor; its runtime type decides which callback methods may be called
     * on this instance.
     */
    public final Object wrapped;

    public CallbackAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onContinue() {
        ((CleanJunkActivity) wrapped).onResumeAction();
    }

    @Override
    public void execute(Object o) {
        ((Device.Builder) wrapped).setFreemem((Long) o);
    }

    @Override
    public void invoke(Object o) {
        // Passes the wrapped Metadata and the incoming listener to a static helper; the argument
        // must be a Player.Listener.
        m0_2.d_2.f((Metadata) wrapped, (Player.Listener) o);
    }

    @Override
    public boolean accepts(String s) {
        return ((ValueListReader) wrapped).filter.accepts(s);
    }

    @Override
    public void onNativeAdLoaded() {
        // Visibility is swapped first, so the container is shown and the placeholder hidden before
        // the ad is rendered into the container with this layout, placement name and a listener
        // bound to the same fragment.
        ToolkitFragment f = (ToolkitFragment)wrapped;
        f.adContainer.setVisibility(View.VISIBLE);
        f.adPlaceholder.setVisibility(View.GONE);
        final NativeAdViewConfig viewConfig = new NativeAdViewConfig(R.layout.view_ads_native_2);
        f.nativeAd.showNativeAd(f.adContainer, viewConfig, "N_ToolsTab", new ToolsNativeAdListener(f));
    }

}
