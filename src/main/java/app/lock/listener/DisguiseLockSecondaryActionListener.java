/*
 * Forwards a title bar button click on the disguise lock screen to handleSecondaryAction on the
 * object returned by the activity's m.a() call.
 */
package app.lock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockSecondaryActionListener implements TitleBar.ButtonClickListener {

    public final DisguiseLockActivity activity;

    public DisguiseLockSecondaryActionListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View v) {
        activity.m.a().handleSecondaryAction();
    }
}
