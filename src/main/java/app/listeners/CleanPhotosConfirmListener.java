/*
 * Handles the confirm button of the clean-photos dialog. It picks either one group's selected
 * photos or every selected photo in the adapter, passes that set to the presenter's cleanPhotos,
 * and logs clean_similar_photos with a range label for the set's size. The two branches differ
 * only in where the set comes from.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import analytics.Analytics;
import helper.AppStoreHelper;
import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import photo.recyclebin.PhotoGroup;
import photo.recyclebin.RecycleBinPhotoItem;
import p30.SimilarPhotoPresenter;
import mvp.PresenterHolder;

public final class CleanPhotosConfirmListener implements DialogInterface.OnClickListener {
    public final SimilarPhotoMainActivity.ConfirmCleanDialog dialogFragment;
    public final Bundle arguments;

    public CleanPhotosConfirmListener(SimilarPhotoMainActivity.ConfirmCleanDialog fragment, Bundle args) {
        this.dialogFragment = fragment;
        this.arguments = args;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getActivity() is null once the dialog is detached, and then the click does nothing.
        SimilarPhotoMainActivity activity = (SimilarPhotoMainActivity) dialogFragment.getActivity();
        if (activity != null) {
            PresenterHolder<SimilarPhotoPresenter> presenterHolder = activity.presenterHolder;
            Bundle args = arguments;
            // When clean_group is true, group_position should also be set; a missing key reads as
            // 0, so the first adapter item is used.
            if (args.getBoolean("clean_group")) {
                int index = args.getInt("group_position");
                PhotoGroup photoGroup = (PhotoGroup) activity.photoAdapter.getItem(index);
                Set<RecycleBinPhotoItem> photoSet
                        = photoGroup.selectedItems;

                presenterHolder.getPresenter().cleanPhotos(photoSet);

                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                // The size is read after cleanPhotos has been handed the set, so the label
                // reflects what the set holds at that point.
                params.put("range", AppStoreHelper.getRangeLabel(photoSet.size()));
                analytics.sendEvent("clean_similar_photos", params);
            } else {
                HashSet<RecycleBinPhotoItem> photoSet
                        = activity.photoAdapter.getSelectedPhotos();

                presenterHolder.getPresenter().cleanPhotos(photoSet);

                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("range", AppStoreHelper.getRangeLabel(photoSet.size()));
                analytics.sendEvent("clean_similar_photos", params);
            }
        }
    }
}
