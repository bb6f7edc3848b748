package dispatch;

import loader.LoadResult;
import loader.ResultLoader;

/** Task by kind, posted to the main thread: 2 hands a loaded result to its callback. */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final ResultLoader.Callback callback;
    public final LoadResult result;

    public DispatchRunnable(int kind, ResultLoader.Callback callback, LoadResult result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
