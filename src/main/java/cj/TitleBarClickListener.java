package cj;

import android.content.Intent;
import android.view.View;

import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;

/**
 * Title bar button handler by type: 4 opens the app diary's settings.
 */
public final class TitleBarClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public TitleBarClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            default: {
                AppDiaryActivity activity = (AppDiaryActivity) target;
                activity.startActivity(new Intent(activity, AppDiarySettingsActivity.class));
                break;
            }
        }
    }
}
