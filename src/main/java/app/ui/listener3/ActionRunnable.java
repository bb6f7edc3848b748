/*
 * Runs one of four deferred actions chosen by a type code, casting its KeyEvent.Callback target to
 * the class that action needs. Code 0 plays the compression-complete animation, and code 1 records
 * the scanned app's package in the antivirus ignore table. Code 2 hides a legacy player control
 * view, and any other code starts a guide activity from a FragmentActivity.
 */
package app.ui.listener3;

import android.content.ContentValues;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import app.antivirus.AntivirusManager;

import common.Logger;

import database.IgnoreAppDao;

import androidx.media3.ui.LegacyPlayerControlView;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.main.ui.activity.SamsungNeverSleepGuideActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ActionRunnable implements Runnable {
    public final int type;
    /**
     * Typed as KeyEvent.Callback, which both activities and views implement, so this one field can
     * hold either kind of target.
     */
    public final KeyEvent.Callback target;

    public ActionRunnable(KeyEvent.Callback object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) this.target;
                int i = VideoCompressingActivity.DEFAULT_VALUE;
                videoCompressingActivity.showCompleteAnimation();
                break;
            case 1:
                RealtimeVirusDetectedActivity realtimeVirusDetectedActivity = (RealtimeVirusDetectedActivity) this.target;
                logging.Logger logger = RealtimeVirusDetectedActivity.log;
                realtimeVirusDetectedActivity.getClass();
                AntivirusManager antivirusManager = AntivirusManager.getInstance(realtimeVirusDetectedActivity);
                String packageName = realtimeVirusDetectedActivity.scanResult.packageName;
                IgnoreAppDao ignoreAppDao = antivirusManager.ignoreAppDao;
                ignoreAppDao.getClass();
                // Each run builds one row with the package name and the current wall-clock time in
                // milliseconds. Repeated runs insert further rows unless constraints on the table
                // reject them.
                ContentValues values = new ContentValues();
                values.put("package_name", packageName);
                values.put("timestamp", Long.valueOf(System.currentTimeMillis()));
                // The insert runs on whichever thread calls run, through the helper's writable
                // database.
                ignoreAppDao.dbHelper.getWritableDatabase().insert("antivirus_ignore_app", null, values);
                break;
            case 2:
                ((LegacyPlayerControlView) this.target).hide();
                break;
            default:
                // The default branch covers every code other than 0, 1 and 2.
                FragmentActivity fragmentActivity = (FragmentActivity) this.target;
                fragmentActivity.startActivity(new Intent(fragmentActivity, SamsungNeverSleepGuideActivity.class));
                break;
        }
    }
}
