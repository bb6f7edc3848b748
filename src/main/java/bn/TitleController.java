package bn;

import android.app.Activity;

/**
 * Gives an activity's window its title while the activity runs.
 */
public final class TitleController {
    public Activity activity;
    public final int titleRes;

    public TitleController(Activity activity, int titleRes) {
        this.activity = activity;
        this.titleRes = titleRes;
    }

    public void start() {
        if (activity != null) {
            activity.setTitle(titleRes);
        }
    }

    /** Lets go of the activity. */
    public void stop() {
        activity = null;
    }
}
