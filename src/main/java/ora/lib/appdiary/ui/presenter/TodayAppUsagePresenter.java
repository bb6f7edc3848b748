package ora.lib.appdiary.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import mvp.BasePresenter;
import usage.UsageLoader;

/**
 * Loads how long each app was used over the last day, off the main thread, and hands the result
 * to its view on the main thread.
 */
public class TodayAppUsagePresenter extends BasePresenter<Object> {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public UsageLoader usageLoader;

    @Override
    public void dropView() {
        handler.removeCallbacksAndMessages(null);
        super.dropView();
    }
}
