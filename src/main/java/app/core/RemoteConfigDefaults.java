package app.core;

import java.util.HashMap;

/**
 * Defaults the remote config starts from. Every reader passes its own default, so none are kept
 * here.
 */
public final class RemoteConfigDefaults {
    public static final HashMap<String, Object> defaults = new HashMap<>();
}
