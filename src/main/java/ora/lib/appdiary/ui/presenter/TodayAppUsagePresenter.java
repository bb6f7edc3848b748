package ora.lib.appdiary.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.callback.DeferredTaskRunnable;
import mvp.BasePresenter;
import usage.UsageLoader;

/**
 * Loads how long each app was used over the last day, off the main thread, and hands the result
 * to its view on the main thread.
 */
public class TodayAppUsagePresenter extends BasePresenter<Object> {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public UsageLoader usageLoader;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Starts loading; the result is posted through the handler. */
    public void loadUsage(Context context) {
        if (usageLoader == null) {
            usageLoader = new UsageLoader(context);
        }
        executor.execute(new DeferredTaskRunnable(this, 3));
    }

    @Override
    public void dropView() {
        handler.removeCallbacksAndMessages(null);
        super.dropView();
    }
}
