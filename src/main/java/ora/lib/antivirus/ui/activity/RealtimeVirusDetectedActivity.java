/*
 * Shows the details of one app flagged by realtime scanning, read from the "realtime_scan_result"
 * parcelable extra. onCreate and onNewIntent both go through bindScanResult, so a new detection
 * delivered to a running instance refreshes the same views instead of opening another page. The
 * page closes when the intent or the result is missing, and the default transitions are disabled
 * on both entry and exit.
 */
package ora.lib.antivirus.ui.activity;

import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callback.ActivityActionClickListener;
import app.ui.callback.ActivityDialogClickListener;
import app.ui.callback.PermissionClickListener;

import eo.DateUtils2;

import logging.Logger;

import ora.lib.common.avengine.model.ScanResult;
import ora.lib.common.ui.activity.AppBaseActivity;

import presenter.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

import storage.ui.ActionClickListener;

import virusinfo.VirusDescriptions;

public class RealtimeVirusDetectedActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final Logger log = new Logger("RealtimeVirusDetectedActivity");
    public ScanResult scanResult;
    public ImageView moreButton;

    @Override
    public final void finish() {
        super.finish();
        // Zero animations make the page disappear without the default exit transition, matching
        // the entry in onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the page appears without the default entry transition.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_realtime_scan_virus_detected);
        bindScanResult(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bindScanResult(intent);
    }

    /**
     * Every view is looked up and rebound on each call. moreButton is kept in a field, and the
     * other views are only local.
     */
    public final void bindScanResult(Intent intent) {
        if (intent == null) {
            log.error("intent is null");
            finish();
            return;
        }

        scanResult = (ScanResult) intent.getParcelableExtra("realtime_scan_result");
        if (scanResult == null) {
            log.error("scan result is null");
            finish();
            return;
        }

        moreButton = findViewById(R.id.iv_more);
        ImageView closeButton = findViewById(io.bidmachine.R.id.iv_close);
        TextView stateTextView = findViewById(R.id.tv_state);
        ImageView iconImageView = findViewById(R.id.iv_icon);
        TextView applicationNameTextView = findViewById(io.bidmachine.R.id.tv_app_name);
        TextView scanSummaryTextView = findViewById(R.id.tv_scan_summary);
        Button uninstallButton = findViewById(R.id.btn_uninstall);
        TextView sendToIgnoreListTextView = findViewById(R.id.tv_action);
        TextView packageNameTextView = findViewById(R.id.tv_package_name);

        closeButton.setOnClickListener(new PermissionClickListener(this, 0));
        moreButton.setOnClickListener(new ActionClickListener(this, 1));

        // Set application icon
        PackageManager packageManager = getPackageManager();
        // The icon stays null when the package cannot be found or loading fails, so the image view
        // is cleared rather than keeping an earlier app's icon.
        Drawable drawable = null;
        try {
            PackageItemInfo applicationInfo = packageManager.getPackageInfo(scanResult.packageName, 0).applicationInfo;
            if (applicationInfo != null) {
                drawable = applicationInfo.loadIcon(packageManager);
            }
        } catch (Exception e) {
            DateUtils2.logger.warnWithException(null, e);
        }
        iconImageView.setImageDrawable(drawable);

        // Set virus name
        String name = scanResult.virusName;
        // A generic "virus detected" string is used when the result carries no virus name.
        if (TextUtils.isEmpty(name)) {
            stateTextView.setText(R.string.text_virus_detected);
        } else {
            stateTextView.setText(name);
        }

        // Set application information and summary description
        packageNameTextView.setText(scanResult.packageName);
        String appName = DateUtils2.getAppName(this, scanResult.packageName);
        // The app label is shown when one is found, otherwise the raw package name.
        applicationNameTextView.setText(!TextUtils.isEmpty(appName) ? appName : scanResult.packageName);
        String description = VirusDescriptions.getDescription(this, scanResult.virusName);
        // A localized description for the virus name takes priority, and the result's own summary
        // is shown only when no description is found.
        scanSummaryTextView.setText(TextUtils.isEmpty(description) ? scanResult.summary : description);

        sendToIgnoreListTextView.setText(R.string.text_add_to_ignore_list);
        sendToIgnoreListTextView.setOnClickListener(new ActivityActionClickListener(this, 0));

        uninstallButton.setText(R.string.uninstall);
        uninstallButton.setOnClickListener(new ActivityDialogClickListener(this, 0));
    }
}
