package immutable;

import java.util.Collection;

/** A collection that cannot be changed after it is built. */
public interface ReadOnlyCollection<E> extends Collection<E> {
}
