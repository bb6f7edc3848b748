/*
 * Passes two Integer arguments to DefaultTrackSelector.c, so that static method can be used as a
 * Comparator.
 */
package io.bidmachine.media3.exoplayer.trackselection;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return DefaultTrackSelector.c((Integer) a, (Integer) b);
    }
}
