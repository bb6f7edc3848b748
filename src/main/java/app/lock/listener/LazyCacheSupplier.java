/*
 * Supplies the cache held by an AppModule target. If that field is still null when get is called,
 * it fails with NullPointerException carrying the given message.
 */
package app.lock.listener;

public final class LazyCacheSupplier implements java.util.function.Supplier<Object> {

    public final Object target;

    public LazyCacheSupplier(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        store.Cache<model.Entry> cache =
                ((modules.AppModule) target).cache;

        java.util.Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        return cache;
    }
}
