package fenbevex.task;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import album.SwipeAlbum;
import app.playback.PlayerView;
import fenbevex.FenbeVexController;
import fenbevex.GroupAccumulator;
import fenbevex.model.CleanAlbum;
import fenbevex.model.CleanItem;
import ora.lib.swipeclean.ui.presenter.FenbeVexMainPresenter;

/**
 * Reads the photos into one album per month, newest first, marks those already swiped, and
 * shows the albums once the loading view has been up for a moment.
 */
public final class LoadAlbumsTask implements Runnable {
    /** The loading view stays at least this long, so it does not just flash. */
    public static final long MIN_LOADING_MILLIS = 500;

    public final FenbeVexMainPresenter presenter;

    public final long startTime;

    public LoadAlbumsTask(FenbeVexMainPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        presenter.busy = true;
        List<CleanAlbum> albums = loadAlbums(presenter.manager);
        showAlbums(presenter, albums, startTime);
    }

    /** Hands the albums to the list screen on the main thread and ends the busy state. */
    public static void showAlbums(FenbeVexMainPresenter presenter, List<CleanAlbum> albums, long startTime) {
        long wait = Math.max(0, MIN_LOADING_MILLIS - (System.currentTimeMillis() - startTime));
        presenter.handler.postDelayed(() -> {
            presenter.busy = false;
            PlayerView view = (PlayerView) presenter.view;
            if (view != null) {
                view.showQueue(albums);
            }
        }, wait);
    }

    /**
     * Rebuilds the controller's albums from the media store and the swiped-photo records: an
     * album's handled photos go first, and its position is their count.
     */
    public static List<CleanAlbum> loadAlbums(FenbeVexController controller) {
        Context context = controller.context;
        Map<Long, Boolean> completed = new HashMap<>();
        try (Cursor cursor = controller.database.openHelper.getReadableDatabase().query("completed_photo",
                new String[]{"source_id", "deleted"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                completed.put(cursor.getLong(0), cursor.getInt(1) != 0);
            }
        }
        LinkedHashMap<Long, CleanAlbum> byMonth = new LinkedHashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                long time = cursor.getLong(2);
                if (time <= 0) {
                    // date_added is in seconds, date_taken in milliseconds.
                    time = cursor.getLong(3) * 1000;
                }
                calendar.setTimeInMillis(time);
                long albumId = calendar.get(Calendar.YEAR) * 100L + calendar.get(Calendar.MONTH) + 1;
                CleanAlbum album = byMonth.get(albumId);
                if (album == null) {
                    album = new SwipeAlbum(albumId, format.format(new Date(time)));
                    byMonth.put(albumId, album);
                }
                CleanItem item = new CleanItem(cursor.getLong(0), path);
                Boolean deleted = completed.get(item.sourceId);
                if (deleted != null) {
                    item.selected = true;
                    item.deleted = deleted;
                    item.moved = !deleted;
                }
                album.items.add(item);
            }
        }
        controller.items = new ArrayList<>();
        byMonth.forEach(new GroupAccumulator(controller));
        for (Object object : controller.items) {
            CleanAlbum album = (CleanAlbum) object;
            int handled = 0;
            for (CleanItem item : album.items) {
                if (item.selected) {
                    handled++;
                }
            }
            album.position = handled;
        }
        return new ArrayList<CleanAlbum>(controller.items);
    }
}
