/*
 * On confirming the recycle-bin delete dialog, takes the selected photos from the host activity's
 * adapter, passes them to the presenter's deletePhotos, and logs
 * delete_similar_photos_in_recycle_bin with a range label of the list size.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.Analytics;
import helper.AppStoreHelper;
import ora.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

public final class DeleteRecycleBinPhotosListener implements DialogInterface.OnClickListener {
    public final SimilarPhotoRecycleBinActivity.ConfirmDeleteDialog fragment;

    public DeleteRecycleBinPhotosListener(SimilarPhotoRecycleBinActivity.ConfirmDeleteDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SimilarPhotoRecycleBinActivity activity
                = (SimilarPhotoRecycleBinActivity) fragment.getActivity();
        // The selection is read when the button is pressed, not when the dialog was opened, so it
        // reflects any change in between.
        ArrayList photoArrayList
                = activity.photoAdapter.getSelectedPhotos();
        activity.presenterHolder.getPresenter().deletePhotos(photoArrayList);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("range", AppStoreHelper.getRangeLabel(photoArrayList.size()));
        analytics.sendEvent("delete_similar_photos_in_recycle_bin", params);
    }
}
