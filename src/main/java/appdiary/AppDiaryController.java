package appdiary;

import android.content.Context;

import lv.DailyReportManager;

/**
 * The app diary feature: schedules its daily report through DailyReportManager.
 */
public final class AppDiaryController {
    private static volatile AppDiaryController instance;

    public final Context context;

    private AppDiaryController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppDiaryController getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDiaryController.class) {
                if (instance == null) {
                    instance = new AppDiaryController(context);
                }
            }
        }
        return instance;
    }

    public void scheduleDailyReport() {
        DailyReportManager.getInstance(context).schedule();
    }

    public void cancelDailyReport() {
        DailyReportManager.getInstance(context).cancel();
    }
}
