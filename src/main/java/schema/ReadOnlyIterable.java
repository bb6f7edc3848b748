/*
 * Exposes a DerivedSchema's element names as an Iterable. Each iterator() call starts a new
 * ReadOnlyIterator at the first name, and removal throws.
 */
package schema;

import java.util.Iterator;

import schemaimpl.DerivedSchema;
import markers.ReadOnlyMarker;

public final class ReadOnlyIterable implements Iterable<String>, ReadOnlyMarker {

    public final DerivedSchema source;

    public ReadOnlyIterable(DerivedSchema source) {
        this.source = source;
    }

    @Override
    public final Iterator<String> iterator() {
        return new ReadOnlyIterator(source);
    }
}
