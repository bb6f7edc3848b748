package com.applovin.impl.mediation;

import android.content.ContentValues;

import java.util.List;

import ora.lib.fileshredder.ui.activity.ShredFileActivity;
import ora.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

import shredder.listener.ShredDismissAnimatorListener;

/**
 * Task by type: 2 shows the shred result with the files that failed (a is the shred animation
 * holder, b the failed files), 4 saves a typed url to the browser history (a is the edit url
 * presenter, b the url).
 */
public final class ShowShredResultOrSaveHistoryTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public ShowShredResultOrSaveHistoryTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                ShredFileActivity.showShredResult(((ShredDismissAnimatorListener) a).activity, (List) b);
                break;
            default: {
                WebBrowserEditUrlPresenter presenter = (WebBrowserEditUrlPresenter) a;
                String url = (String) b;
                ContentValues values = new ContentValues();
                values.put("url", url);
                values.put("last_visit_time_utc", System.currentTimeMillis());
                // replace returns the row id, or -1 when the row could not be written.
                if (presenter.historyManager.dao.dbHelper.getWritableDatabase().replace("browser_history", null, values) <= 0) {
                    WebBrowserEditUrlPresenter.LOG.d("Fail to save history, url: " + url, null);
                }
                break;
            }
        }
    }
}
