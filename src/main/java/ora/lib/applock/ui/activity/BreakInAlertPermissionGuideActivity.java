/*
 * Shows a guide that asks the user to turn on break-in alerts, with an enable button and a
 * title-bar close button, each wired to its own listener. grantAndOpenAlerts completes the flow:
 * it turns the feature on, marks the guide as shown and replaces this screen with the alert list.
 * A TitledProgressDialog is started in onCreate and released in onDestroy, so the two calls stay
 * paired across the activity's life.
 */
package ora.lib.applock.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.view.TitleBar;

import dialog.TitledProgressDialog;

import app.lock.listener.BreakInAlertPermissionGuideCloseListener;
import app.lock.listener.BreakInAlertPermissionRequestListener;

import lockconfig.LockManager;

import storage.manager.ora.R;

/**
 * Activity for displaying the first time tip the first time user enter the
 * break-in alert detection list, and ask user to turn on the break-in alert.
 */
public class BreakInAlertPermissionGuideActivity extends AppLockSecureBaseActivity {
    /** Set once the camera permission has been asked for. */
    public boolean permissionRequested = false;

    public final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
    };
    public TitledProgressDialog permissionHelper;

    /**
     * Sets "has_shown_break_in_alert_permission_guide" to record that the guide was shown, and
     * skips that write when no editor is obtained. Calling finish after starting the list keeps
     * back from returning to this screen.
     */
    public static void grantAndOpenAlerts(BreakInAlertPermissionGuideActivity activity) {
        LockManager.getInstance(activity).setBreakInAlertEnabled(true);

        SharedPreferences preferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null == preferences ? null : preferences.edit();
        if (null != editor) {
            editor.putBoolean("has_shown_break_in_alert_permission_guide", true);
            editor.apply();
        }
        activity.startActivity(new Intent(activity, BreakInAlertListActivity.class));
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disguise_lock_permission_guide);
        permissionHelper = new TitledProgressDialog(this, R.string.title_break_in_alerts);
        permissionHelper.start();

        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setBackButtonClickListener(new BreakInAlertPermissionGuideCloseListener(this));
        configure.setTitle(R.string.title_break_in_alerts);
        configure.apply();

        findViewById(R.id.btn_enable).setOnClickListener(new BreakInAlertPermissionRequestListener(this));
    }

    @Override
    public final void onDestroy() {
        // Releases the dialog started in onCreate before the base class tears down.
        permissionHelper.release();
        super.onDestroy();
    }
}
