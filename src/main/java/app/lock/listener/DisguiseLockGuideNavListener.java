/*
 * Opens the disguise lock guide screen when its title bar button is clicked. The disguise lock
 * activity serves as the launching context and is not finished, so it stays beneath the guide.
 */
package app.lock.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.DisguiseLockActivity;
import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;

public final class DisguiseLockGuideNavListener implements TitleBar.ButtonClickListener {

    public final DisguiseLockActivity activity;

    public DisguiseLockGuideNavListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View v) {
        Context context = this.activity;
        context.startActivity(new Intent(context, DisguiseLockGuideActivity.class));
    }
}
