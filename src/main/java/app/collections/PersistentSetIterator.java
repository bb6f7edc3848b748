/*
 * Iterates a set whose elements are chained through a map from each element to its SetNode,
 * starting at the key given to the constructor and following each node's next link. The position
 * counter, not the links, decides when iteration stops, so it ends after as many steps as the map
 * holds entries. Removal is refused, so the map is only read.
 */
package app.collections;

import app.markers.MappedMarker;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PersistentSetIterator<E> implements Iterator<E>, MappedMarker {

    @Nullable
    public Object nextKey;

    @NotNull
    public final Map<E, SetNode> node;
    public int position;

    public PersistentSetIterator(@Nullable Object obj, @NotNull Map<E, SetNode> map) {
        this.node = map;
        this.nextKey = obj;
    }

    @Override
    public final boolean hasNext() {
        // Stops by count rather than by reaching the chain-end marker; with 3 entries in the map,
        // hasNext turns false after the third call to next.
        return this.position < this.node.size();
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        E e = (E) this.nextKey;
        this.position++;
        // A null lookup is reported as the element's hash having changed since it was added, and
        // iteration cannot continue.
        SetNode key = this.node.get(e);
        if (key != null) {
            this.nextKey = key.next;
            return e;
        }
        String str = "Hash code of an element (" + e + ") has changed after it was added to the persistent set.";
        throw new ConcurrentModificationException(str);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
