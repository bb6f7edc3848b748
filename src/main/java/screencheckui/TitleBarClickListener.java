package screencheckui;

import android.view.View;

import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

/** Title bar back button of the screen check page; type 0 acts like the back key. */
public final class TitleBarClickListener implements View.OnClickListener {
    public final ScreenCheckActivity activity;
    public final int type;

    public TitleBarClickListener(ScreenCheckActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            activity.onBackPressed();
        } else {
            activity.finish();
        }
    }
}
