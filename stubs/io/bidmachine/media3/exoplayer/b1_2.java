// Stand-in for the ad SDK's relocated media3 playback info.
package io.bidmachine.media3.exoplayer;

public final class b1_2 {
}
