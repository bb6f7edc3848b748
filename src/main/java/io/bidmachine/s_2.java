/*
 * Wraps either DefaultTrackSelector.Parameters or an m_2. create passes the stored parameters and
 * its own arguments unchanged to DefaultTrackSelector.b, and get delegates to m_2.d_2.k.
 */
package io.bidmachine;

import androidx.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class s_2 implements LazyValue, DefaultTrackSelector.TrackInfo.Factory {
    public final Object a;

    public s_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.a, i, trackGroup, iArr);
    }

    @Override
    public final Object get() {
        return m_2.d_2.k((m_2) this.a);
    }
}
