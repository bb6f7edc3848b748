/*
 * Adapts the static comparison on DefaultTrackSelector.g_2 to a Comparator by casting both
 * arguments to that type; an argument of any other type throws ClassCastException.
 */
package io.bidmachine.media3.exoplayer.trackselection;

import java.util.Comparator;

public final class GroupComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        DefaultTrackSelector.g_2 candidateA = (DefaultTrackSelector.g_2) a;
        DefaultTrackSelector.g_2 candidateB = (DefaultTrackSelector.g_2) b;
        return DefaultTrackSelector.g_2.b(candidateA, candidateB);
    }
}
