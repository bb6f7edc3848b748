package app.lock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.DisguiseLockActivity;
import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;

/**
 * Help button of the disguise lock screen: shows the disguise lock guide.
 */
public final class DisguiseLockHelpClickListener implements TitleBar.ButtonClickListener {
    public final DisguiseLockActivity activity;

    public DisguiseLockHelpClickListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        activity.startActivity(new Intent(activity, DisguiseLockGuideActivity.class));
    }
}
