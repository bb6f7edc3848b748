package handlers;

import android.app.Activity;
import android.view.View;

/** The back button of the browser settings (kind 1): it leaves the screen. */
public final class SettingsBackListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public SettingsBackListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
