package jalrivia.ui.preview;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import eo.RouteManager;

import java.util.List;

import ora.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import ora.lib.jalrivia.ui.models.ImageModel;

import tracking.Analytics;

public final class CompressConfirmClickListener implements DialogInterface.OnClickListener {
    public final JalriViaPreviewFragment.ConfirmCompressDialog dialog;

    public CompressConfirmClickListener(JalriViaPreviewFragment.ConfirmCompressDialog compressDialog) {
        dialog = compressDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JalriViaPreviewFragment parentFragment = (JalriViaPreviewFragment) dialog.getParentFragment();
        // The dialog may have no parent fragment; then nothing happens, not even the analytics
        // event.
        if (parentFragment != null) {
            FragmentActivity activity = parentFragment.getActivity();
            // Only a select activity holds the selection, so under any other host the launch is
            // skipped but the event is still sent.
            if (activity instanceof JalriViaSelectActivity) {
                JalriViaSelectActivity jalriViaSelectActivity = (JalriViaSelectActivity) activity;
                int quality = parentFragment.compressQuality;
                List<ImageModel> selectedImages = jalriViaSelectActivity.selectedImages;
                // Ids are copied in selection order, so three selected images give a three-slot
                // array.
                long[] ids = new long[selectedImages.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = selectedImages.get(i).imageId;
                }
                int defaultCount = PhotoCompressingActivity.DEFAULT_COUNT;
                Intent intent = new Intent(jalriViaSelectActivity, PhotoCompressingActivity.class);
                intent.putExtra("CompressQuality", quality);
                // The ids travel through the route manager under a key, not in the intent; only
                // the quality goes into the intent.
                RouteManager.getInstance().put(ids, "photo_compress://images");
                jalriViaSelectActivity.startActivity(intent);
                jalriViaSelectActivity.finishPage();
            }
            Analytics.getInstance().sendEvent("click_compress_selected_photo", null);
        }
    }
}
