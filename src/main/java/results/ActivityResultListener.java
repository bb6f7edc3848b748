package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Closes the dialog page once the page it opened for a result comes back.
 */
public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;
    public final int type;

    public ActivityResultListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.finish();
    }
}
