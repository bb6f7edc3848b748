package utils;

import java.util.Map;

/**
 * Map checks that accept null.
 */
public final class CollectionUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
