package app.core;

import java.util.HashMap;

/**
 * Values used before any remote config is fetched; callers give their own defaults, so this map
 * only holds what is set at run time.
 */
public final class RemoteConfigDefaults {
    public static final HashMap<String, Object> defaults = new HashMap<>();
}
