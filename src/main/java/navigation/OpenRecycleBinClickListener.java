package navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ora.lib.similarphoto.ui.activity.SimilarPhotoRecycleBinActivity;

/**
 * Opens the similar photo recycle bin.
 */
public final class OpenRecycleBinClickListener implements View.OnClickListener {
    public final Activity activity;

    public OpenRecycleBinClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SimilarPhotoRecycleBinActivity.class));
    }
}
