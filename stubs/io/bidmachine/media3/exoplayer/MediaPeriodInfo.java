// Stand-in for the ad SDK's relocated media3 media period info.
package io.bidmachine.media3.exoplayer;

public final class MediaPeriodInfo {
}
