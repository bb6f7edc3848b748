package qx;

/**
 * The app attributes read at start, for code that has no context at hand.
 */
public final class AppAttributesCache {
    public static volatile AppAttributes attributes;

    public static void update(AppAttributes appAttributes) {
        attributes = appAttributes;
    }
}
