// Stand-in for the ad SDK's relocated media3 player (ExoPlayerImpl): only the listener events its callers forward.
package io.bidmachine.media3.exoplayer;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;

public final class m0_2 {

    public static void c(b1_2 playbackInfo, Player.Listener listener) {
    }

    public static void i(b1_2 playbackInfo, Player.Listener listener) {
    }

    public static void s(b1_2 playbackInfo, Player.Listener listener) {
    }

    public static void v(b1_2 playbackInfo, Player.Listener listener) {
    }

    public static void g(m0_2 player, Player.Listener listener) {
    }

    public static void B(m0_2 player, Player.Listener listener, FlagSet flags) {
    }

    public static void u(m0_2 player, ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate) {
    }

    public static void p(MediaMetadata mediaMetadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(mediaMetadata);
    }

    public static final class d_2 {

        public static void c(CueGroup cueGroup, Player.Listener listener) {
            listener.onCues(cueGroup);
        }

        public static void d(DeviceInfo deviceInfo, Player.Listener listener) {
            listener.onDeviceInfoChanged(deviceInfo);
        }

        public static void f(Metadata metadata, Player.Listener listener) {
            listener.onMetadata(metadata);
        }
    }
}
