/*
 * On a long press, finishes the disguise-lock guide and records that it has been shown. When the
 * guide was opened to turn the disguise lock on, it first starts DisguiseLockActivity and may show
 * a confirmation toast. Returning true marks the long press as consumed.
 */
package app.lock.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import ora.lib.applock.ui.activity.DisguiseLockActivity;
import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;

import storage.manager.ora.R;

public final class DisguiseLockGuideLongClickListener implements View.OnLongClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideLongClickListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        DisguiseLockGuideActivity disguiseLockGuideActivity = this.activity;
        if (disguiseLockGuideActivity.openDisguiseLockAfterDone) {
            disguiseLockGuideActivity.startActivity(new Intent(this.activity, DisguiseLockActivity.class));
            SharedPreferences sharedPreferences = disguiseLockGuideActivity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            // The toast shows only when the preferences are missing or
            // has_shown_break_in_alert_permission_guide is still false.
            if (sharedPreferences == null ? true : !sharedPreferences.getBoolean("has_shown_break_in_alert_permission_guide", false)) {
                Toast.makeText(disguiseLockGuideActivity, disguiseLockGuideActivity.getString(R.string.toast_disguise_lock_enabled, disguiseLockGuideActivity.getString(R.string.title_disguise)), 0).show();
            }
        }
        SharedPreferences sharedPreferences2 = this.activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences2 == null ? null : sharedPreferences2.edit();
        if (edit != null) {
            // Saved on every long press, whether or not the disguise lock was opened.
            edit.putBoolean("shown_disguise_lock_guide", true);
            edit.apply();
        }
        this.activity.finish();
        return true;
    }
}
