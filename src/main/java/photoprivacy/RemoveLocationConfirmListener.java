package photoprivacy;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.browser.model.ImageInfo;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;
import photoprivacycontract.PhotoPrivacyMainContract;

/** Asks the photo privacy presenter to strip the location from every selected photo. */
public final class RemoveLocationConfirmListener implements DialogInterface.OnClickListener {
    public final PhotoPrivacyMainActivity activity;

    public RemoveLocationConfirmListener(PhotoPrivacyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.adapter == null) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (ImageInfo info : activity.adapter.getSelectedImages()) {
            if (info != null && info.path != null) {
                paths.add(info.path);
            }
        }
        Object presenter = activity.presenterHolder.getPresenter();
        if (presenter instanceof PhotoPrivacyMainContract) {
            ((PhotoPrivacyMainContract) presenter).cleanPhotos(paths);
        }
    }
}
