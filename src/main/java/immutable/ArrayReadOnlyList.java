package immutable;

/** A read-only list over an array the list owns. */
public final class ArrayReadOnlyList<E> extends ReadOnlyList<E> {

    public static final ArrayReadOnlyList<Object> EMPTY = new ArrayReadOnlyList<>(new Object[0]);

    private final Object[] elements;

    public ArrayReadOnlyList(Object[] elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
