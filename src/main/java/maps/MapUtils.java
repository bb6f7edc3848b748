package maps;

import java.util.HashMap;

/** Builds maps in one call. */
public final class MapUtils {

    private MapUtils() {
    }

    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
