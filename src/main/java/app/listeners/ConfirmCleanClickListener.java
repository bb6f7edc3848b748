/*
 * Opens the clean-confirmation dialog for everything selected in the similar-photo adapter,
 * passing the selection's count and summed size as arguments.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import java.util.HashSet;

import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;
import photo.recyclebin.RecycleBinPhotoItem;

public final class ConfirmCleanClickListener implements View.OnClickListener {
    public final SimilarPhotoMainActivity activity;

    public ConfirmCleanClickListener(SimilarPhotoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SimilarPhotoMainActivity activity1 = activity;
        HashSet<RecycleBinPhotoItem> photoItems
                = activity1.photoAdapter.getSelectedPhotos();

        // An empty selection still opens the dialog, with count 0 and size 0.
        long totalSize = 0;
        for (RecycleBinPhotoItem photo : photoItems)
            totalSize += photo.size;

        int selectedCount = photoItems.size();
        SimilarPhotoMainActivity.ConfirmCleanDialog fragment
                = new SimilarPhotoMainActivity.ConfirmCleanDialog();

        Bundle args = new Bundle();
        // False sends CleanPhotosConfirmListener to its all-selected branch, which reads the
        // adapter's selection again on confirm rather than reusing this count.
        args.putBoolean("clean_group", false);
        args.putInt("count", selectedCount);
        args.putLong("size", totalSize);
        fragment.setArguments(args);

        fragment.showSafely(activity1, "ConfirmCleanPhotosDialogFragment");
    }
}
