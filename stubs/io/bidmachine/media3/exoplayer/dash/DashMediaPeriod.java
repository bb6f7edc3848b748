// Stand-in for the ad SDK's relocated media3 DashMediaPeriod: only the track type mapping its callers use.
package io.bidmachine.media3.exoplayer.dash;

import androidx.media3.exoplayer.source.chunk.ChunkSampleStream;

import com.google.common.collect.ImmutableList;

public final class DashMediaPeriod {

    public static Object a(ChunkSampleStream sampleStream) {
        return ImmutableList.of(sampleStream.primaryTrackType);
    }
}
