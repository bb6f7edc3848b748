package app.lock.listener;

public final class LazyCacheSupplier implements inject.InstanceSupplier {

    public final Object target;

    public LazyCacheSupplier(Object target) {
        this.target = target;
    }

    /**
     * Returns the module's cache field after passing it to OverheatEvent.check.
     */
    @Override
    public Object get() {
        store.Cache<model.Entry> cache =
                ((modules.AppModule) target).cache;

        guard.OverheatEvent.check(cache);
        return cache;
    }
}
