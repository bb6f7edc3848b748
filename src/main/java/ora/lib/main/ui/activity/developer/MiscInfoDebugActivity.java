/*
 * Shows a developer screen that lists build, device, identifier and app-state values as rows of a
 * ThinkList, and lets some rows copy a value or change a stored setting. populateInfoList builds
 * every row and wires the clickable ones to itemClickListener. It also starts asynchronous
 * requests for the advertising id, push token and installation id, handing each one this activity.
 * Each row's numeric id is also a switch case in onThinkItemClick, so an id must be changed in
 * both places together. The two nested dialog fragments edit the launch count and the
 * fresh-install version code, which are kept in the "main" preferences.
 */
package ora.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ak.TokenProvider;

import ck.InstallationIdApi;
import ck.InstallationIdProvider;

import com.applovin.impl.adview.LoadGaidTask;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.ok_2;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import eo.DateUtils2;

import app.lib.listeners.TokenRunnable;

import im.AppExecutors;
import im.Logger;

import io.bidmachine.StringBuilders;
import io.bidmachine.MainScanCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ora.lib.common.ui.activity.AppBaseActivity;

import storage.manager.ora.R;

import ti.ComponentApp;

import uy.AppStoreHelper;

import androidx.core.content.ContextCompat;

import logging.LogUtils;

import p7.WebViewHelper;

import qy.LaunchCountListener;

import j20.TitleBarExitListener;

import xn.JalriViaSelectPresenter;

import t00.DialogShowListener;

import zn.ThinkItem;
import zn.ThinkKeyValueItem;
import zn.ThinkListAdapter;
import zn.ThinkTextItem;

public class MiscInfoDebugActivity extends AppBaseActivity<JalriViaSelectPresenter> {
    /**
     * Used to log the installer package name while the rows are built.
     */
    public static final Logger logger = new Logger("MiscInfoDebugActivity");

    /**
     * These three fields stay null until something assigns them. The copy actions check them with
     * TextUtils.isEmpty and show a "not found" toast for null or empty instead of copying.
     */
    public String firebaseInstallationId;
    public String gaid;
    public String pushInstanceToken;
    /**
     * Row references are kept in fields so code outside populateInfoList can update them after the
     * list is built. onConfigurationChanged uses screenSizeItem for this.
     */
    public ThinkTextItem gaidItem;
    public ThinkTextItem firebaseInstallationIdItem;
    public ThinkTextItem pushInstanceTokenItem;
    public ThinkTextItem screenSizeItem;

    /**
     * The switch is on the second argument, the row id given to each ThinkTextItem, not the list
     * position. Ids with no case, such as the display-only 0 rows, fall through and do nothing.
     */
    public final ThinkItem.ClickListener itemClickListener = new ThinkItem.ClickListener() {
        @Override
        public final void onThinkItemClick(int position, int id) {
            switch (id) {
                case 1:
                    // Copies the same Settings.Secure value that the Android Id row displays.
                    DateUtils2.copyToClipboard(MiscInfoDebugActivity.this, null, Settings.Secure.getString(getContentResolver(), "android_id"));
                    // From API 33 the system shows its own clipboard confirmation, so this toast
                    // is shown only up to API 32.
                    if (Build.VERSION.SDK_INT <= 32) {
                        Toast.makeText(MiscInfoDebugActivity.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    new LaunchCountDialogFragment().show(getSupportFragmentManager(), "LaunchCountDialogFragment");
                    break;
                case 3: {
                    // Resets channel_id to 0 in the "main" preferences. The editor is null
                    // whenever the preferences are, so the write is skipped in that case.
                    SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putInt("channel_id", 0);
                        editor.apply();
                    }

                    // Rebuilds every row with a new adapter, which also restarts the push-token
                    // and installation-id requests. The Build Channel row itself shows fixed text,
                    // not channel_id.
                    populateInfoList();
                    break;
                }
                case 7:
                    // The id fields are filled asynchronously, so a tap before a result arrives
                    // lands in the not-found branch.
                    if (TextUtils.isEmpty(gaid)) {
                        Toast.makeText(MiscInfoDebugActivity.this, "GAID is not found", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        DateUtils2.copyToClipboard(MiscInfoDebugActivity.this, null, gaid);
                        if (Build.VERSION.SDK_INT <= 32) {
                            Toast.makeText(MiscInfoDebugActivity.this, "Copied", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 9:
                    if (TextUtils.isEmpty(firebaseInstallationId)) {
                        Toast.makeText(MiscInfoDebugActivity.this, "Firebase Installation Id is not found", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        DateUtils2.copyToClipboard(MiscInfoDebugActivity.this, null, firebaseInstallationId);
                        if (Build.VERSION.SDK_INT <= 32) {
                            Toast.makeText(MiscInfoDebugActivity.this, "Copied", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 10:
                    if (TextUtils.isEmpty(pushInstanceToken)) {
                        Toast.makeText(MiscInfoDebugActivity.this, "PushInstanceToken is not found", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        DateUtils2.copyToClipboard(MiscInfoDebugActivity.this, null, pushInstanceToken);
                        if (Build.VERSION.SDK_INT <= 32) {
                            Toast.makeText(MiscInfoDebugActivity.this, "Copied", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 11: {
                    SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
                    // The value is stored as an int and widened to long because the dialog reads
                    // it back with getLong. A missing key or missing preferences gives 0.
                    long integer = sharedPreferences != null ? sharedPreferences.getInt("fresh_install_version_code", 0) : 0;

                    UpdateVersionCodeDialogFragment dialog = new UpdateVersionCodeDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("version_code", integer);
                    dialog.setArguments(bundle);
                    dialog.showSafely(MiscInfoDebugActivity.this, "UpdateVersionCodeDialogFragment");
                    break;
                }
                case 12:
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED and flag 1 is DONT_KILL_APP, so
                    // the package is re-enabled without its process being killed.
                    getPackageManager().setApplicationEnabledSetting(getPackageName(), 1, 1);
                    Toast.makeText(MiscInfoDebugActivity.this, "Set App Enabled Setting to Enabled", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The null check covers a configuration change that arrives before populateInfoList has
        // assigned the field.
        if (screenSizeItem != null) {
            Point size = DateUtils2.getScreenSize(this);
            Point dpSize = DateUtils2.getScreenSize(this);
            // Dividing pixels by the system display density gives dp. For example, 1080 x 2400 px
            // at density 2.75 becomes 392.7 x 872.7 dp. Locale.US keeps the decimal separator a
            // dot.
            float widthDp = dpSize.x / Resources.getSystem().getDisplayMetrics().density;
            float heightDp = dpSize.y / Resources.getSystem().getDisplayMetrics().density;
            screenSizeItem.setComment(String.format(Locale.US, "px: %d x %d, dp: %.1f x %.1f", size.x, size.y, widthDp, heightDp));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls here and in populateInfoList, which
        // looks up tlv_infos.
        setContentView(R.layout.activity_misc_info_debug);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitleText("Misc Info");
        configure.setOnBackClickListener(new TitleBarExitListener(this, 1));
        configure.apply();

        populateInfoList();
    }

    /**
     * Builds all rows in display order and binds them through a fresh ThinkListAdapter, then
     * starts the push-token and installation-id requests. Each call replaces the adapter and
     * starts those requests again.
     */
    public final void populateInfoList() {
        List<ThinkItem> infos = new ArrayList<>();

        AppStoreHelper.isGooglePlay();
        infos.add(new ThinkKeyValueItem(this, "Build Type", "Release"));

        ThinkTextItem buildTypeItem = new ThinkTextItem(this, 0, "SDK Int");
        int sdkInt = Build.VERSION.SDK_INT;
        buildTypeItem.setValue(String.valueOf(sdkInt));
        infos.add(buildTypeItem);

        ThinkTextItem launchTimeItem = new ThinkTextItem(this, 2, "Launch Count");
        SharedPreferences sharedPreferences2 = getSharedPreferences("main", Context.MODE_PRIVATE);
        // Falls back to 0 when the key or the preferences are missing.
        int integer = sharedPreferences2 == null ? 0 : sharedPreferences2.getInt("launch_times", 0);
        launchTimeItem.setValue(String.valueOf(integer));
        launchTimeItem.setThinkItemClickListener(itemClickListener);
        infos.add(launchTimeItem);

        // Id 11 opens UpdateVersionCodeDialogFragment, seeded with this stored value.
        ThinkTextItem freshInstallVersionCodeItem = new ThinkTextItem(this, 11, "Fresh Install Version Code");
        SharedPreferences sharedPreferences1 = getSharedPreferences("main", Context.MODE_PRIVATE);
        long version = sharedPreferences1 == null ? 0 : sharedPreferences1.getInt("fresh_install_version_code", 0);
        freshInstallVersionCodeItem.setValue(String.valueOf(version));
        freshInstallVersionCodeItem.setThinkItemClickListener(itemClickListener);
        infos.add(freshInstallVersionCodeItem);

        ThinkTextItem buildChannelItem = new ThinkTextItem(this, 3, "Build Channel");
        // This is fixed text. The id-3 click resets channel_id but does not change this row's
        // value.
        buildChannelItem.setValue("Global");
        buildChannelItem.setThinkItemClickListener(itemClickListener);
        infos.add(buildChannelItem);

        ThinkTextItem androidIdItem = new ThinkTextItem(this, 1, "Android Id");
        androidIdItem.setThinkItemClickListener(itemClickListener);
        androidIdItem.setValue(Settings.Secure.getString(this.getContentResolver(), "android_id"));
        infos.add(androidIdItem);

        // The row is added with no value. LoadGaidTask gets this activity and runs on
        // AppExecutors.backgroundExecutor, off the main thread.
        gaidItem = new ThinkTextItem(this, 7, "Google Advertising Id");
        gaidItem.setThinkItemClickListener(itemClickListener);
        infos.add(gaidItem);
        AppExecutors.backgroundExecutor.execute(new LoadGaidTask(this, 3));

        ThinkTextItem firebaseInstallationId = new ThinkTextItem(this, 9, "Firebase Installation Id");
        firebaseInstallationId.setThinkItemClickListener(itemClickListener);
        infos.add(firebaseInstallationId);
        // The reference is kept in a field so the row can be updated after the list is bound.
        this.firebaseInstallationIdItem = firebaseInstallationId;

        ThinkTextItem pushInstanceTokenItem = new ThinkTextItem(this, 10, "Push Instance Token");
        pushInstanceTokenItem.setThinkItemClickListener(itemClickListener);
        infos.add(pushInstanceTokenItem);
        this.pushInstanceTokenItem = pushInstanceTokenItem;

        ThinkTextItem appInstaller = new ThinkTextItem(this, 8, "App Installer");
        // The platform returns null when no installer package is recorded, and that case is shown
        // as "unknown".
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        LogUtils.logConcat("app installer: ", installerPackageName, logger);
        appInstaller.setValue(installerPackageName == null ? "unknown" : installerPackageName);
        appInstaller.setThinkItemClickListener(itemClickListener);
        infos.add(appInstaller);

        ThinkTextItem promotionSourceItem = new ThinkTextItem(this, 0, "Promotion Source");
        SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        // Without preferences or the key this is null, and null is passed straight to setValue.
        String promotionSource = sharedPreferences != null ? sharedPreferences.getString("promotion_source", null) : null;
        promotionSourceItem.setValue(promotionSource);
        infos.add(promotionSourceItem);

        ThinkTextItem screenSizeItem = new ThinkTextItem(this, 0, "Screen Size");
        // This is the same size and dp computation as in onConfigurationChanged, and the two must
        // stay in step.
        Point size = DateUtils2.getScreenSize(this);
        Point dpSize = DateUtils2.getScreenSize(this);
        float widthDp = dpSize.x / Resources.getSystem().getDisplayMetrics().density;
        float heightDp = dpSize.y / Resources.getSystem().getDisplayMetrics().density;
        screenSizeItem.setComment(String.format(Locale.US, "px: %d x %d, dp: %.1f x %.1f", size.x, size.y, widthDp, heightDp));
        infos.add(screenSizeItem);
        this.screenSizeItem = screenSizeItem;

        ThinkTextItem androidManufactureItem = new ThinkTextItem(this, 0, "Manufacture");
        androidManufactureItem.setValue(Build.MANUFACTURER);
        infos.add(androidManufactureItem);

        ThinkTextItem androidBrandItem = new ThinkTextItem(this, 0, "Brand");
        androidBrandItem.setValue(Build.BRAND);
        infos.add(androidBrandItem);

        ThinkTextItem bucketItem = new ThinkTextItem(this, 0, "Standby Bucket");
        // The cases are the UsageStatsManager standby bucket constants. Any other value becomes
        // "Unknown".
        int standbyBucket = DateUtils2.getStandbyBucket(this);
        String bucketName;
        switch (standbyBucket) {
            case 5:
                bucketName = "Expended";
                break;
            case 10:
                bucketName = "Active";
                break;
            case 20:
                bucketName = "WorkingSet";
                break;
            case 30:
                bucketName = "Frequent";
                break;
            case 40:
                bucketName = "Rare";
                break;
            case 45:
                bucketName = "Restricted";
                break;
            case 50:
                bucketName = "Never";
                break;
            default:
                bucketName = "Unknown";
                break;
        }
        bucketItem.setValue(bucketName);
        infos.add(bucketItem);

        ThinkTextItem appSettingsItem = new ThinkTextItem(this, 12, "App Enabled Settings");
        // The cases are the PackageManager COMPONENT_ENABLED_STATE values 0 to 4. Id 12 on this
        // row re-enables the app.
        int appEnabledSetting = getPackageManager().getApplicationEnabledSetting(getPackageName());
        String enabledStatus;
        switch (appEnabledSetting) {
            case 1:
                enabledStatus = "Enabled";
                break;
            case 2:
                enabledStatus = "Disabled";
                break;
            case 3:
                enabledStatus = "DisabledUser";
                break;
            case 4:
                enabledStatus = "DisabledUntilUsed";
                break;
            case 0:
                enabledStatus = "Default";
                break;
            default:
                enabledStatus = "Unknown";
                break;
        }
        appSettingsItem.setValue(enabledStatus);
        appSettingsItem.setThinkItemClickListener(itemClickListener);
        infos.add(appSettingsItem);

        PackageInfo packageInfo = WebViewHelper.getPackageInfo(this);
        ThinkTextItem webviewVersion = new ThinkTextItem(this, 0, "WebView Version");
        String webviewVersions = "Unknown";
        // A null package info leaves "Unknown". Otherwise the builder holds versionName plus " ("
        // and is passed with versionCode and ")" to StringBuilders.a, whose result becomes the
        // value.
        if (packageInfo != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(packageInfo.versionName);
            stringBuilder.append(" (");
            webviewVersions = StringBuilders.a(packageInfo.versionCode, ")", stringBuilder);
        }
        webviewVersion.setValue(webviewVersions);
        infos.add(webviewVersion);

        ThinkList thinkList = findViewById(R.id.tlv_infos);
        ThinkListAdapter adapter = new ThinkListAdapter(infos);
        // The adapter is set only after every row has been added, so the list shows the complete
        // set at once.
        thinkList.setAdapter(adapter);

        // Fetch the push token, through the token provider when one is present
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // When the messaging instance holds a TokenProvider, its token task is used directly.
        TokenProvider tokenProvider = firebaseMessaging.b;
        Task<String> tokenTask;
        if (tokenProvider != null) {
            tokenTask = tokenProvider.getTokenTask();
        } else {
            // Otherwise TokenRunnable, given the source, runs on firebaseMessaging.g, and the
            // source's task is what the listener waits on.
            TaskCompletionSource<String> source = new TaskCompletionSource<>();
            firebaseMessaging.g.execute(new TokenRunnable(0, firebaseMessaging, source));
            tokenTask = source.getTask();
        }
        // The listener gets this activity and runs when the task completes, whether it succeeded
        // or failed.
        tokenTask.addOnCompleteListener(new ok_2(this));

        ComponentApp app = ComponentApp.getInstance();
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
        ((InstallationIdProvider) app.get(InstallationIdApi.class)).getId().addOnCompleteListener(new MainScanCompleteListener(this));
    }

    /**
     * Offers option id 0 (reset to 0) and option id 1 (increase). Clicks go to a
     * LaunchCountListener built with this fragment.
     */
    public static class LaunchCountDialogFragment extends ThinkDialogFragment.HostedDialogFragment<MiscInfoDebugActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            List<ThinkDialogFragment.ListItem> optionList = new ArrayList<>();
            optionList.add(new ThinkDialogFragment.ListItem(0, "Reset to 0"));
            optionList.add(new ThinkDialogFragment.ListItem(1, "Increase"));

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Launch Count";
            LaunchCountListener listener = new LaunchCountListener(this, 1);
            builder.listItems = optionList;
            builder.listItemClickListener = listener;

            return builder.create();
        }
    }

    /**
     * Expects arguments holding version_code, as the id-11 click supplies. Without arguments,
     * getArguments() returns null and onCreateDialog throws. The field is prefilled with that
     * value and accepts one line of digits.
     */
    public static class UpdateVersionCodeDialogFragment extends ThinkDialogFragment.HostedDialogFragment<MiscInfoDebugActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            long versionCode = args.getLong("version_code");

            MaterialEditText editTextView = new MaterialEditText(getActivity());
            editTextView.setMetTextColor(ContextCompat.getColor(getActivity(), R.color.th_dialog_content_text));
            editTextView.setFloatingLabel(2);
            editTextView.setHint("Version Code");
            editTextView.setText(String.valueOf(versionCode));
            editTextView.setFloatingLabelText(null);
            editTextView.setSingleLine(true);

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the field spans the dialog width.
            // The margins reuse the dialog's content padding.
            LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            editTextLayoutParams.setMargins(this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                    this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
            editTextView.setLayoutParams(editTextLayoutParams);
            // Input type 2 is TYPE_CLASS_NUMBER, which brings up a numeric keyboard.
            editTextView.setInputType(2);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Update Version Code";
            builder.customView = editTextView;
            // The positive button gets no click listener here.
            builder.setPositiveButton(io.bidmachine.R.string.ok, null, true);

            AlertDialog dialog = builder.create();
            // The show listener is attached after create, so it runs when the dialog first
            // appears. It receives the dialog, the field and this fragment.
            dialog.setOnShowListener(new DialogShowListener(dialog, editTextView, this));

            return dialog;
        }
    }
}
