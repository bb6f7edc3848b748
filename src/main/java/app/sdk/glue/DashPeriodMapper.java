/*
 * Adapts a chunk sample stream through DashMediaPeriod.a as a value mapper, and on e(true) sets
 * com.facebook.c_2.n to true.
 */
package app.sdk.glue;

import io.bidmachine.media3.exoplayer.dash.DashMediaPeriod;
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream;

import functions.ValueMapper;

public final class DashPeriodMapper implements com.facebook.internal.l_2.a_2, ValueMapper {
    @Override
    public Object apply(Object sampleStream) {
        return DashMediaPeriod.a((ChunkSampleStream) sampleStream);
    }

    @Override
    public void e(boolean z) {
        // A false argument leaves the flag unchanged.
        if (z) {
            com.facebook.c_2.n = true;
        }
    }
}
