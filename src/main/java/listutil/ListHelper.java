package listutil;

import java.util.List;

/** Reads lists from their end. */
public final class ListHelper {

    private ListHelper() {
    }

    /** The item n places from the end: 1 is the last one. */
    public static <T> T getFromLast(int n, List<T> list) {
        return list.get(list.size() - n);
    }
}
