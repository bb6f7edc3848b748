package loader;

/** What a ResultLoader loaded. */
public final class LoadResult {

    public final Object value;

    public LoadResult(Object value) {
        this.value = value;
    }
}
