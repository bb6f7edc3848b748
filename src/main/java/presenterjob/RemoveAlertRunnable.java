package presenterjob;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import contract.BreakInAlertListView;
import lockcore.BreakInAlertManager;
import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;

/**
 * Deletes one break-in alert, its row and its photo, on a worker thread, then hands the remaining
 * alerts, newest first, to the view on the main thread.
 */
public final class RemoveAlertRunnable implements Runnable {
    public final BreakInAlertListPresenter presenter;
    public final long id;
    public final String path;
    public final int position;

    public RemoveAlertRunnable(BreakInAlertListPresenter presenter, long id, String path, int position) {
        this.presenter = presenter;
        this.id = id;
        this.path = path;
        this.position = position;
    }

    @Override
    public void run() {
        BreakInAlertManager manager = presenter.manager;
        if (manager == null) {
            return;
        }
        SQLiteDatabase db = manager.reportDao.dbHelper.getWritableDatabase();
        db.delete("break_in_report", "_id = ?", new String[]{String.valueOf(id)});
        if (path != null) {
            File photo = new File(path);
            if (photo.exists() && !photo.delete()) {
                BreakInAlertManager.LOG.error("Failed to delete break-in photo, " + path, null);
            }
        }
        final Cursor cursor = manager.reportDao.dbHelper.getReadableDatabase()
                .query("break_in_report", null, null, null, null, null, "timestamp DESC");
        presenter.handler.post(() -> {
            Object view = presenter.view;
            if (view instanceof BreakInAlertListView) {
                ((BreakInAlertListView) view).onAlertsLoaded(cursor);
            } else if (cursor != null) {
                cursor.close();
            }
        });
    }
}
