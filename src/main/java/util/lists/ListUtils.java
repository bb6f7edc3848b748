package util.lists;

import java.util.List;

/**
 * Reads lists from their end.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The n-th element from the end: 1 is the last. */
    public static Object getFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }
}
