/*
 * Returns the range at a list position, and for positions outside the list builds a new range by
 * shifting the nearest end range by whole multiples of its length.
 */
package wt;

import android.annotation.TargetApi;
import android.os.Build;

import app.geometry.Range;
import util.lists.ListUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class ItemExtrapolator {

    public static @NotNull
    Range extrapolateItem(int pos, @NotNull List items) {
        if (pos >= 0 && pos <= items.size() - 1) {
            // In-range positions return the stored range object itself, not a copy.
            return (Range) items.get(pos);
        } else {
            // Outside the list: shift the nearest end item by whole item lengths
            Range p = new Range();
            int count;
            Range reference;
            if (pos < 0) {
                reference = (Range) items.get(0);
                // The count is the negative position, e.g. pos -2 with a first range starting at
                // 100 of length 50 gives start 100 + 50 * -2 = 0; an empty list throws here from
                // get(0).
                count = pos;
            } else {
                // Past the end the count is the distance beyond the last index, e.g. size 3 and
                // pos 4 give count 2.
                pos = pos - items.size() + 1;
                count = pos;
                reference = (Range) ListUtils.getFromEnd(1, items);
            }


            // Apply transform
            p.start = reference.start + reference.length() * count;
            // pos is copied unchanged, while start, end, count and flags are all shifted by the
            // same amount.
            p.pos = reference.pos;
            p.end = reference.end + reference.length() * count;
            p.count = reference.count + reference.length() * count;
            p.flags = reference.flags + reference.length() * count;
            return p;
        }
    }
}
