/*
 * Runs one of several tasks chosen by the kind code in a on the object held in b, casting b to the
 * type that branch expects. Kinds 0, 1 and 3 each forward to a single call on their target. Kind 2
 * tries to open a Samsung battery settings screen from the given activity, then schedules lk_2 on
 * the main thread 200 ms later. Any other kind reads rows from the system download manager, turns
 * each into a DownloadItem, drops excluded items under the controller's lock, sorts them and posts
 * the list back through the presenter's handler.
 */
package com.applovin.adview;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import browserutils.UriUtils;

import com.inmobi.media.M1;
import com.ironsource.lk_2;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import im.AppContextHolder;
import common.Logger;

import downloadmodel.DownloadItem;
import downloads.DownloadsController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;

import ora.lib.appmanager.ui.presenter.AppManagerPresenter;
import ora.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

import permission.SamsungPermissionChecker;

import utils.DateUtils2;

public final class f_2 implements Runnable {
    /**
     * Branch selector for run: 0 to 3 have their own cases and any other value falls to the
     * downloads query in default, so b must match the type that branch casts to.
     */
    public final int a;
    public final Object b;

    public f_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * The checker argument is not stored; this constructor always builds a kind 2 task for the
     * given activity.
     */
    public f_2(SamsungPermissionChecker openSystemAppManagerPagePermissionChecker, ThemedBaseActivity themedBaseActivity) {
        this.a = 2;
        this.b = themedBaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.b);
                return;
            case 1:
                ((AppManagerPresenter.RefreshListener) this.b).outer.refresh();
                return;
            case 2:
                final ThemedBaseActivity themedBaseActivity = (ThemedBaseActivity) this.b;
                final Logger logger = SamsungPermissionChecker.logger;
                try {
                    // The com.samsung.android.lool package is tried first, then
                    // com.samsung.android.sm; if neither is installed only an error is logged.
                    if (DateUtils2.isAppInstalled(AppContextHolder.appContext, "com.samsung.android.lool")) {
                        Intent intent = new Intent("com.samsung.android.sm.ACTION_BATTERY");
                        intent.setClassName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
                        themedBaseActivity.startActivity(intent);
                    } else if (DateUtils2.isAppInstalled(AppContextHolder.appContext, "com.samsung.android.sm")) {
                        Intent intent2 = new Intent("com.samsung.android.sm.ACTION_APPLOCKING_VIEW");
                        intent2.setClassName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity");
                        themedBaseActivity.startActivity(intent2);
                    } else {
                        logger.error("Unknown Samsung,can not know how to open BatteryManager", null);
                    }
                } catch (Exception e) {
                    logger.error("SamsungPermissionUtil open BatteryManager failed", e);
                }
                Looper mainLooper = Looper.getMainLooper();
                // Posted 200 ms later on the main looper whether or not a battery screen was
                // opened.
                new Handler(mainLooper).postDelayed(new lk_2(themedBaseActivity, 3), 200L);
                return;
            case 3:
                M1.f((M1) this.b);
                return;
            default:
                WebBrowserDownloadsPresenter webBrowserDownloadsPresenter = (WebBrowserDownloadsPresenter) this.b;
                DownloadsController downloadsController = webBrowserDownloadsPresenter.downloadManager;
                Logger logger2 = DownloadsController.logger;
                // This lock guards excludedDownloads; it is held only while filtering, not during
                // the cursor read.
                Lock lock = (Lock) downloadsController.lock;
                List list;
                // Status filter 30: running, paused, successful and failed (everything but pending)
                try (Cursor cursor = downloadsController.downloadManager.query(new DownloadManager.Query().setFilterByStatus(30))) {
                    // A null cursor or one with no rows yields an empty list and skips the lock
                    // and the sort.
                    if (cursor == null || !cursor.moveToFirst()) {
                        list = Collections.EMPTY_LIST;
                    } else {
                        ArrayList arrayList = new ArrayList();
                        // Column indices are looked up once and reused for every row in the loop.
                        int columnIndex = cursor.getColumnIndex("_id");
                        int columnIndex2 = cursor.getColumnIndex("uri");
                        int columnIndex3 = cursor.getColumnIndex("local_uri");
                        int columnIndex4 = cursor.getColumnIndex("media_type");
                        int columnIndex5 = cursor.getColumnIndex("last_modified_timestamp");
                        int columnIndex6 = cursor.getColumnIndex("status");
                        int columnIndex7 = cursor.getColumnIndex("total_size");
                        int columnIndex8 = cursor.getColumnIndex("bytes_so_far");
                        do {
                            // Each row is parsed in its own try, so one bad row is logged and
                            // skipped while the remaining rows are still read.
                            try {
                                File file = new File(Uri.parse(cursor.getString(columnIndex3)).getPath());
                                String string = cursor.getString(columnIndex2);
                                // A source address that fails validation is kept as null rather
                                // than dropping the row.
                                if (!UriUtils.isValidUri(string)) {
                                    string = null;
                                }
                                long id = cursor.getLong(columnIndex);
                                String string2 = cursor.getString(columnIndex4);
                                // Records whether the local file is on disk at query time; missing
                                // files are still listed.
                                boolean exists = file.exists();
                                arrayList.add(new DownloadItem(id, file, string, string2, exists, cursor.getLong(columnIndex5), cursor.getInt(columnIndex6), cursor.getLong(columnIndex7), cursor.getLong(columnIndex8)));
                            } catch (Exception e2) {
                                logger2.error(null, e2);
                            }
                        } while (cursor.moveToNext());
                        lock.lock();
                        try {
                            arrayList.removeAll(downloadsController.excludedDownloads);
                        } finally {
                            lock.unlock();
                        }
                        // Sorting happens after exclusion, so excluded items never affect the
                        // result order.
                        list = DownloadsController.sortDownloads(arrayList);
                    }
                } catch (Exception e3) {
                    logger2.error(null, e3);
                    list = Collections.EMPTY_LIST;
                }
                // The list goes back through the presenter's handler as h_2 kind 4, whose default
                // branch hands it to the view's showDownloads.
                webBrowserDownloadsPresenter.handler.post(new h_2(4, webBrowserDownloadsPresenter, list));
                return;
        }
    }
}
