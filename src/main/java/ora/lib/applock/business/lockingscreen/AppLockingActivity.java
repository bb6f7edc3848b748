package ora.lib.applock.business.lockingscreen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import breakincontrol.BreakInAlertController;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import im.AppExecutors;

import lockconfig.LockSettings;
import lockcore.AppLockManager;
import lockcore.BreakInAlertManager;

import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;
import ora.lib.applock.ui.view.LockView;
import ora.lib.applock.ui.view.LockViewHelper;

import storage.manager.ora.R;

/**
 * Covers a locked app until the user enters the pattern or PIN, or uses a fingerprint. Back
 * leaves to the home screen, so the app stays covered.
 */
public class AppLockingActivity extends ThemedBaseActivity implements LockingScreenRenderer.Listener {
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    private static final int REQUEST_FINGERPRINT = 1;

    public String packageName;
    public int wrongAttempts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getIntent().getStringExtra(EXTRA_PACKAGE_NAME);
        if (packageName == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_app_locking);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                finish();
            }
        });

        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            ((ImageView) findViewById(R.id.iv_app_icon)).setImageDrawable(packageManager.getApplicationIcon(applicationInfo));
            ((TextView) findViewById(R.id.tv_app_name)).setText(packageManager.getApplicationLabel(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            // The app went away while its lock was coming up.
            finish();
            return;
        }

        LockView lockView = findViewById(R.id.lock_view);
        LockViewHelper helper = new LockViewHelper(lockView);
        helper.showPrompt(getString(R.string.title_app_lock));
        new LockingScreenRenderer(this, helper, this).render((ViewGroup) findViewById(R.id.v_lock_input));

        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs.getBoolean("disguise_enabled", false) && isDisguised()) {
            showFakeCrash(((TextView) findViewById(R.id.tv_app_name)).getText());
        }
        boolean fingerprint = prefs != null && prefs.getBoolean("fingerprint_unlock_enabled", false);
        if (fingerprint && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && savedInstanceState == null) {
            startActivityForResult(new Intent(this, FingerprintActivity.class), REQUEST_FINGERPRINT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FINGERPRINT && resultCode == RESULT_OK) {
            onUnlocked();
        }
    }

    private boolean isDisguised() {
        return DatabaseUtils.queryNumEntries(AppLockManager.getInstance(this).databaseHelper.openHelper.getReadableDatabase(),
                "locked_app", "package_name = ? AND disguise_lock = 1", new String[]{packageName}) > 0;
    }

    /** Covers the lock with a fake crash message: OK leaves, and only a long press on OK shows the lock. */
    private void showFakeCrash(CharSequence appName) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_message_fake_force_stop, appName))
                .setCancelable(false)
                .setPositiveButton(io.bidmachine.R.string.ok, (d, which) -> getOnBackPressedDispatcher().onBackPressed())
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnLongClickListener(v -> {
            dialog.dismiss();
            return true;
        });
    }

    /** After as many wrong entries as the break-in alert allows, the intruder is photographed. */
    @Override
    public void onWrongPassword(String code) {
        SharedPreferences prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        int allowed = prefs.getInt("wrong_password_entries_count", BreakInAlertController.getInstance(this).wrongPasswordCounts[0]);
        if (prefs.getBoolean("break_in_alert_enabled", false) && ++wrongAttempts == allowed) {
            int lockType = LockSettings.getLockType(this);
            AppExecutors.executor.execute(() -> BreakInAlertManager.getInstance(this).addReport(packageName, lockType, code));
        }
    }

    @Override
    public void onUnlocked() {
        LockingScreenController.getInstance(this).unlock(packageName);
        if (BreakInAlertManager.getInstance(this).hasNewReports()) {
            startActivity(new Intent(this, BreakInAlertsAfterUnlockActivity.class));
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
