package ora.lib.widget.provider;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.RemoteViews;

import storage.manager.ora.R;

/**
 * Home-screen widget: how much of the device storage is used.
 */
public class StorageUsageWidgetProvider extends BaseWidgetProvider {

    @Override
    public RemoteViews buildViews(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        long used = total - statFs.getAvailableBytes();
        int percent = total == 0 ? 0 : (int) (used * 100 / total);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_storage_usage);
        views.setTextViewText(R.id.tv_percent, percent + "%");
        views.setTextViewText(R.id.tv_storage_usage, Formatter.formatShortFileSize(context, used) + " / " + Formatter.formatShortFileSize(context, total));
        views.setProgressBar(R.id.pb_storage_usage, 100, percent, false);
        return views;
    }
}
