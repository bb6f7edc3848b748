/*
 * Confirms a delete by handing a copy of the adapter's selected files to the presenter. It then
 * records an analytics event that holds the number of files.
 */
package elvifen.ui.callback;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.HashSet;

import storage.ui.ElviFenAdapter;

import analytics.Analytics;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final ElviFenMainActivity.ConfirmDeleteDialog fragment;

    public ConfirmDeleteClickListener(ElviFenMainActivity.ConfirmDeleteDialog fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ElviFenMainActivity activity = (ElviFenMainActivity) fragment.getActivity();
        // The fragment has no activity once it is detached; then nothing is deleted and no event
        // is sent.
        if (activity != null){
            ElviFenAdapter fileAdapter = activity.fileAdapter;

            // The snapshot keeps the set that is passed to deleteFiles and counted below unchanged
            // if the adapter's selection changes later.
            HashSet deletedList = new HashSet<>(fileAdapter.selectedFiles);
            activity.presenter.get().deleteFiles(deletedList);
            Analytics analytics = Analytics.getInstance();
            int count = deletedList.size();
            HashMap<String, Object> map = new HashMap<>();
            // The count is taken from the snapshot, so confirming with 3 selected files sends
            // count 3.
            map.put("count", count);
            analytics.sendEvent("click_delete_in_big_files", map);
        }
    }
}
