package uiclick;

import android.app.Activity;
import android.view.View;

/** A click that acts on its activity; type 2 closes it. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ActivityClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 2) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
