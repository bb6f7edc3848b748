package screenshottasks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ora.lib.screenshotclean.model.Screenshot;
import ora.lib.screenshotclean.ui.presenter.ScreenshotMainPresenter;
import screenshotcontract.MainViewContract;
import screenshotmodel.ScreenshotGroup;

/**
 * Finds the device's screenshots (images in a "Screenshots" folder) off the main thread, groups
 * them by day, newest first, and hands the groups and their total size to the view.
 */
public final class LoadScreenshotsTask implements Runnable {
    public final ScreenshotMainPresenter presenter;

    public LoadScreenshotsTask(ScreenshotMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        final ScreenshotMainPresenter p = presenter;
        p.isLoading = true;
        try {
            Object v = p.view;
            if (!(v instanceof MainViewContract)) {
                return;
            }
            Context context = ((MainViewContract) v).getContext().getApplicationContext();
            List<Screenshot> screenshots = query(context);
            Map<String, List<Screenshot>> byDay = new LinkedHashMap<>();
            DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
            long total = 0;
            for (Screenshot s : screenshots) {
                byDay.computeIfAbsent(format.format(new Date(s.timestamp)), k -> new ArrayList<>()).add(s);
                total += s.size;
            }
            final ArrayList<ScreenshotGroup> groups = new ArrayList<>();
            for (Map.Entry<String, List<Screenshot>> e : byDay.entrySet()) {
                groups.add(new ScreenshotGroup(e.getKey(), e.getValue()));
            }
            final long totalSize = total;
            p.mainHandler.post(() -> {
                p.pendingScreenshots = groups;
                p.pendingSize = totalSize;
                Object view = p.view;
                if (view instanceof MainViewContract) {
                    ((MainViewContract) view).showScreenshotGroups(groups, totalSize);
                }
            });
        } finally {
            p.isLoading = false;
        }
    }

    private static List<Screenshot> query(Context context) {
        List<Screenshot> list = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String folderColumn = Build.VERSION.SDK_INT >= 29 ? MediaStore.MediaColumns.RELATIVE_PATH : MediaStore.MediaColumns.DATA;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(uri, projection,
                folderColumn + " LIKE ?", new String[]{"%Screenshots%"}, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                list.add(new Screenshot(path, cursor.getLong(1), cursor.getLong(2) * 1000L));
            }
        } catch (Exception e) {
            // No media access: nothing to show.
        }
        return list;
    }
}
