package util.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of an empty sequence.
 */
public final class EmptyIterator implements Iterator<Object> {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
