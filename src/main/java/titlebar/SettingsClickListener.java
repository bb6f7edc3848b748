package titlebar;

import android.app.Activity;
import android.view.View;

/** Title bar button of a settings-bearing page; type 1 is the back button and closes the page. */
public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public SettingsClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
