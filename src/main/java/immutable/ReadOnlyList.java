package immutable;

import java.util.AbstractList;
import java.util.NoSuchElementException;

/** A list that cannot be changed after it is built. */
public abstract class ReadOnlyList<E> extends AbstractList<E> implements ReadOnlyCollection<E> {

    public static final ElementIterator<Object> EMPTY_ITERATOR = new ElementIterator<>(new ReadOnlyList<Object>() {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index + ", size: 0");
        }

        @Override
        public int size() {
            return 0;
        }
    }, 0);

    /** Walks a read-only list by index; it cannot remove elements. */
    public static class ElementIterator<E> implements java.util.Iterator<E> {

        private final ReadOnlyList<? extends E> list;
        private int index;

        public ElementIterator(ReadOnlyList<? extends E> list, int index) {
            this.list = list;
            this.index = index;
        }

        @Override
        public boolean hasNext() {
            return index < list.size();
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return list.get(index++);
        }
    }
}
