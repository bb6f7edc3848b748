package eo;

import java.util.HashMap;

/**
 * Hands objects from one screen to the next under a key, for data too large or too live for an
 * Intent. Each object is given out once: get removes it.
 */
public final class RouteManager {

    private static final RouteManager INSTANCE = new RouteManager();

    private final HashMap<String, Object> objects = new HashMap<>();

    public static RouteManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(Object object, String key) {
        objects.put(key, object);
    }

    public synchronized Object get(String key) {
        return objects.remove(key);
    }
}
