package util;

import java.util.HashMap;

/**
 * Map builders.
 */
public final class MapUtils {

    /**
     * A mutable map holding the one entry.
     */
    public static HashMap<String, Object> hashMapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
