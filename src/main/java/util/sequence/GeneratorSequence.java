/*
 * Adapts a generator body to Iterable; each iterator() call wraps the same stored body in a new
 * GeneratorIterator, so separate traversals get separate iterators.
 */
package util.sequence;

import util.generator.GeneratorBody;
import util.markers.SequenceMarker;

import java.util.Iterator;

public final class GeneratorSequence implements Iterable<Object>, SequenceMarker {

    public final GeneratorBody body;

    public GeneratorSequence(GeneratorBody body) {
        this.body = body;
    }

    @Override
    public final Iterator<Object> iterator() {
        return (Iterator<Object>) (Iterator) new GeneratorBody.GeneratorIterator(this.body);
    }
}
