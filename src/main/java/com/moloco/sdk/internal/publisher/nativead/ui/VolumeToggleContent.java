/*
 * A Function2 that draws a video player for the ad currently held in its RenderAdHolder. It first
 * builds a mute button and an overlay, then passes them to VideoControlsKt.videoPlayer with the
 * modifier, the data source and callbacks that all run one onToggle.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import app.graphics.g2_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdDataSource;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.RenderAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ContentWrapper;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlCallbacks;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoControlsDefaults;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoControlsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VolumeToggleContent implements Function2 {
    public final AdDataSource dataSource;
    public final w0.h_2 modifier;
    public final Function0<Unit> onToggle;
    public final RenderAdHolder renderAd;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When change flag 2 meets a true composer.b(), composer.g() is called and nothing is
        // built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.b()) {
            composer.g();
        } else {
            // The ad is read from the holder on every call, not fixed at construction.
            RenderAd ad = this.renderAd.ad;
            long backgroundColor = g2_2.b;
            // All three callback slots get the same onToggle, so whichever slot fires runs that
            // one function.
            ControlCallbacks callbacks = new ControlCallbacks(this.onToggle, this.onToggle, this.onToggle);
            // Each composer.x call here is matched by a composer.E after the work it encloses: one
            // pair around the mute button and one around the overlay.
            composer.x(-1062465295);
            long iconColor = g2_2.d;
            // The volume-off and volume-up drawables are loaded through t1.b_2.a with this
            // composer and passed to muteButton with icon color g2_2.d.
            s0.j_2 muteButton = VideoControlsKt.muteButton(0L, 0L, 0L, w0.a_2.a_3.a, null, iconColor, t1.b_2.a(storage.manager.ora.R.drawable.moloco_twotone_volume_off_24, composer), t1.b_2.a(storage.manager.ora.R.drawable.moloco_twotone_volume_up_24, composer), composer, 559);
            composer.E();
            s0.j_2 overlayContent = NativeAdComposables.overlayContent;
            int defaultsFlag = VideoControlsDefaults.flag;
            composer.x(718660168);
            // The shared overlayContent is wrapped in a ContentWrapper under the fixed key
            // 1901828083.
            s0.j_2 overlay = s0.k.b(composer, 1901828083, new ContentWrapper(overlayContent));
            composer.E();
            VideoControlsKt.videoPlayer(ad, this.modifier, backgroundColor, muteButton, null, null, null, callbacks, null, null, overlay, this.dataSource, composer, 102457728, 512);
        }
        return Unit.INSTANCE;
    }

    public VolumeToggleContent(RenderAdHolder renderAdHolder, Function0 onToggle, w0.h_2 modifier, AdDataSource dataSource) {
        this.renderAd = renderAdHolder;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.dataSource = dataSource;
    }
}
