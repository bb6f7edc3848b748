/*
 * Orders two lists by passing them to DefaultTrackSelector.b_2.compareSelections, so that method
 * can be handed to sorting APIs as a Comparator.
 */
package io.bidmachine.media3.exoplayer.trackselection;

import java.util.Comparator;
import java.util.List;

public final class SecondSelectionComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return DefaultTrackSelector.b_2.compareSelections((List) a, (List) b);
    }
}
