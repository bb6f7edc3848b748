/*
 * Walks a schema's element names in order without allowing removal; position counts the names
 * still to be returned.
 */
package schema;

import java.util.Iterator;

import schemaimpl.GeneratedSchema;
import schemaimpl.DerivedSchema;
import markers.ReadOnlyMarker;

public final class ReadOnlyIterator implements ReadOnlyMarker, Iterator {

    public final DerivedSchema source;
    public int position;

    public ReadOnlyIterator(DerivedSchema source) {
        this.source = source;
        this.position = source.elementCount;
    }

    @Override
    public final boolean hasNext() {
        return position > 0;
    }

    @Override
    public final Object next() {
        GeneratedSchema s = source;
        // The index is elementCount minus the count left before decrementing. With 3 elements,
        // position 3, 2, 1 yields indices 0, 1, 2, after which hasNext is false at 0.
        int index = s.elementCount - position--;
        return s.elementNames[index];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
