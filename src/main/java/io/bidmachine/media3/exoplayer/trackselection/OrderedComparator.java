/*
 * Compares Format objects through BaseTrackSelection when type is 0, and for any other type
 * compares candidates by value in descending order.
 */
package io.bidmachine.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

import java.util.Comparator;

public final class OrderedComparator implements Comparator {

    public final int type;

    public OrderedComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object aObj, Object bObj) {
        switch (type) {
            case 0:
                return BaseTrackSelection.a((Format) aObj, (Format) bObj);

            default:
                r30.Candidate a = (r30.Candidate) aObj;
                r30.Candidate b = (r30.Candidate) bObj;
                // Descending order by value.
                return (int) (b.value - a.value);
        }
    }
}
