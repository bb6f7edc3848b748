/*
 * Yields the elements of an iterable source in sorted order: each iterator() call copies the
 * current source elements into a new list, sorts that copy with the stored comparator and iterates
 * it.
 */
package util.sequence;

import com.unity3d.services.core.network.domain.CleanupDirectory$invoke$$inlined$sortedBy$1;

import util.collections.CollectionUtils;
import util.collections.IterableSequence;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class SortedSequence implements Sequence<Object> {

    public final @NotNull IterableSequence source;
    public final @NotNull CleanupDirectory$invoke$$inlined$sortedBy$1 comparator;

    public SortedSequence(@NotNull IterableSequence source, @NotNull CleanupDirectory$invoke$$inlined$sortedBy$1 comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public final Iterator<Object> iterator() {
        ArrayList list = new ArrayList();
        // Copy the elements, then sort the copy
        for (Object element : source.iterable) {
            list.add(element);
        }
        // Sorting the copy leaves the source untouched, and because the copy is made per call,
        // later changes to the source appear in the next iteration.
        CollectionUtils.sortWith(list, this.comparator);
        return list.iterator();
    }
    
}
