/*
 * Runs when the shred is confirmed. It closes the dialog, stores the selected items in
 * RouteManager under a fixed key and opens ShredFileActivity with no transition animation. It then
 * logs the item count and finishes the calling activity.
 */
package shredder.listener;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.HashMap;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;
import ora.lib.fileshredder.ui.activity.ShredFileActivity;

import tracking.Analytics;

import router.RouteManager;

public final class ShredConfirmDialogListener implements DialogInterface.OnClickListener {

    public final FileShredderMainActivity activity;

    public ShredConfirmDialogListener(FileShredderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        var paths = activity.adapter.items;
        var intent = new Intent(activity, ShredFileActivity.class);
        // The item list travels through RouteManager rather than in the Intent, and is stored
        // before the activity starts so the new screen can find it under that key.
        RouteManager.getInstance().putData(paths, "shred_file://shred_files");
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);

        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        // A null list is logged as count -1, which keeps it distinct from an empty list's 0.
        params.put("count", paths == null ? -1 : paths.size());
        analytics.sendEvent("ACT_FileShredderShredFile", params);

        activity.finish();
    }

}
