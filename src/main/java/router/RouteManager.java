package router;

/**
 * Hands objects from one screen to the next under a route key, through the app's one store,
 * {@link eo.RouteManager}; the receiving screen takes them out with get.
 */
public final class RouteManager {
    private static final RouteManager instance = new RouteManager();

    public static RouteManager getInstance() {
        return instance;
    }

    public void put(Object value, String key) {
        eo.RouteManager.getInstance().put(value, key);
    }

    public void putArgs(Object value, String key) {
        put(value, key);
    }

    public void putData(Object value, String key) {
        put(value, key);
    }

    /**
     * Takes out the object put under the key, or null when there is none.
     */
    public Object get(String key) {
        return eo.RouteManager.getInstance().get(key);
    }
}
