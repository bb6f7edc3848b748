/*
 * Opens the password reset screen from a title bar button on the pattern confirmation screen. The
 * activity serves as the launching context and is not finished, so it stays beneath the reset
 * screen.
 */
package app.lock.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.applock.ui.activity.AppLockResetPasswordActivity;
import ora.lib.applock.ui.activity.ConfirmLockPatternActivity;

public final class ResetPasswordNavListener implements TitleBar.ButtonClickListener {

    public final ConfirmLockPatternActivity activity;

    public ResetPasswordNavListener(ConfirmLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(View v) {
        Context context = this.activity;
        context.startActivity(new Intent(context, AppLockResetPasswordActivity.class));
    }
}
