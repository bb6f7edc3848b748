/*
 * A TreeSet that orders its elements, and decides which count as duplicates, with the comparator
 * passed in instead of natural ordering.
 */
package app.layout;

import java.util.Comparator;
import java.util.TreeSet;

public final class ComparatorTreeSet<E> extends TreeSet<E> {
    public ComparatorTreeSet(Comparator comparator) {
        super(comparator);
    }
}
