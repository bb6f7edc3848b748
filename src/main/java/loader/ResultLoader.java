package loader;

/** Loads a result in the background and hands it to a callback. */
public final class ResultLoader {

    private ResultLoader() {
    }

    /** Told when the result has loaded. */
    public interface Callback {
        void onSuccess(LoadResult result);
    }
}
