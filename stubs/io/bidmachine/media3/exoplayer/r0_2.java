// Stand-in for the ad SDK's relocated media3 media period holder.
package io.bidmachine.media3.exoplayer;

public final class r0_2 {

    public interface a_2 {
        r0_2 create(s0_2 info, long durationUs);
    }
}
