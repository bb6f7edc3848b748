package modules;

import model.Entry;
import store.Cache;

/**
 * Provides the app's shared cache.
 */
public class AppModule {
    public final Cache<Entry> cache = new Cache<>();
}
