package util;

import java.util.Collection;
import java.util.function.BiFunction;

/**
 * Small helpers over collections.
 */
public final class CollectionUtils2 {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Folds the items into the initial value with the accumulator, which returns the new value.
     */
    public static Object reduce(Iterable<?> items, Object initial, BiFunction accumulator) {
        Object result = initial;
        for (Object item : items) {
            result = accumulator.apply(result, item);
        }
        return result;
    }
}
