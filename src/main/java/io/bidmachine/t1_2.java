/*
 * Forwards to one of two targets held in a. As an Executable it sets the airplane flag on a
 * Device.Builder; as a playback listener it passes updates to m0_2.u.
 */
package io.bidmachine;

import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.protobuf.sdk.Device;

public final class t1_2 implements Executable, ExoPlayerImplInternal.PlaybackInfoUpdateListener {
    public final Object a;

    public t1_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final void execute(Object airplane) {
        ((Device.Builder) this.a).setAirplane((Boolean) airplane);
    }

    @Override
    public final void onPlaybackInfoUpdate(ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate) {
        io.bidmachine.media3.exoplayer.m0_2.u((io.bidmachine.media3.exoplayer.m0_2) this.a, playbackInfoUpdate);
    }
}
