package app.lock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.DisguiseLockActivity;

public final class DisguiseLockSecondaryActionListener implements TitleBar.h_2 {

    public final DisguiseLockActivity activity;

    public DisguiseLockSecondaryActionListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the title-bar tap to handleSecondaryAction on whatever activity.m.a() returns.
     */
    @Override
    public final void d(View v) {
        activity.m.a().handleSecondaryAction();
    }
}
