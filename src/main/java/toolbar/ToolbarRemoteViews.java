/*
 * Builds and refreshes the RemoteViews for the toolbar notification, using the application context
 * of the ToolbarService that first requested the singleton. buildRemoteViews inflates a given
 * layout, sets the torch icon and attaches six tap targets that all open LandingActivity with
 * action "jump_feature". Each target is told apart only by its "to_feature" extra.
 * updateRemoteViews changes an existing RemoteViews in place: it sets the junk-clean red dot, the
 * torch icon and the network speed icon and text. It expects the same view ids that
 * buildRemoteViews relies on.
 */
package toolbar;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import eo.FileSizeFormatter;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.toolbar.service.ToolbarService;

import storage.manager.ora.R;

import app.core.RemoteConfig;

import app.mireria.MireRiaPrefs;

public final class ToolbarRemoteViews {
    @SuppressLint("StaticFieldLeak")
    public static volatile ToolbarRemoteViews instance;
    public RemoteViews compactViews;
    public RemoteViews normalViews;
    public final Context context;

    public ToolbarRemoteViews(ToolbarService toolbarService) {
        this.context = toolbarService.getApplicationContext();
    }

    public static ToolbarRemoteViews getInstance(ToolbarService toolbarService) {
        if (instance == null) {
            synchronized (ToolbarRemoteViews.class) {
                if (instance == null) {
                    // The first ToolbarService passed in fixes the context; later arguments are
                    // ignored.
                    instance = new ToolbarRemoteViews(toolbarService);
                }
            }
        }
        return instance;
    }

    /**
     * The layout passed in must contain every view id used here, or that call has no view to act
     * on.
     */
    public final RemoteViews buildRemoteViews(int layoutResId, boolean isTorchOpen) {
        Context context = this.context;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutResId);
        int keep_iv_switch_torch = R.id.keep_iv_switch_torch;
        int keep_ic_vector_toolbar_torch_on = R.drawable.keep_ic_vector_toolbar_torch_on;
        int keep_ic_vector_toolbar_torch_off = R.drawable.keep_ic_vector_toolbar_torch_off;
        int torchRes = isTorchOpen ? keep_ic_vector_toolbar_torch_on : keep_ic_vector_toolbar_torch_off;
        remoteViews.setImageViewResource(keep_iv_switch_torch, torchRes);

        Intent intent_junk = new Intent(context, LandingActivity.class);
        intent_junk.setAction("jump_feature");
        intent_junk.putExtra("from_ui", "Toolbar");
        intent_junk.putExtra("to_feature", "junk_clean");

        Intent intent_antivirus = new Intent(context, LandingActivity.class);
        intent_antivirus.setAction("jump_feature");
        intent_antivirus.putExtra("from_ui", "Toolbar");
        intent_antivirus.putExtra("to_feature", "antivirus");

        Intent intent_torch = new Intent(context, LandingActivity.class);
        intent_torch.setAction("jump_feature");
        intent_torch.putExtra("from_ui", "Toolbar");
        intent_torch.putExtra("to_feature", "torch");

        Intent intent_browser = new Intent(context, LandingActivity.class);
        intent_browser.setAction("jump_feature");
        intent_browser.putExtra("from_ui", "Toolbar");
        intent_browser.putExtra("to_feature", "secure_browser");

        Intent intent_app_manager = new Intent(context, LandingActivity.class);
        intent_app_manager.setAction("jump_feature");
        intent_app_manager.putExtra("from_ui", "Toolbar");
        intent_app_manager.putExtra("to_feature", "app_manager");

        Intent intent_network = new Intent(context, LandingActivity.class);
        intent_network.setAction("jump_feature");
        intent_network.putExtra("from_ui", "Toolbar");
        intent_network.putExtra("to_feature", "network_traffic");

        // Every intent has the same action and component and differs only in extras, which
        // PendingIntent matching ignores. The distinct request codes (100, 102 ... 110) keep six
        // separate PendingIntents. With one shared code they would collapse into a single entry,
        // and FLAG_UPDATE_CURRENT would give every button the last intent's extras.
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_clean, PendingIntent.getActivity(context.getApplicationContext(), 100, intent_junk, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_antivirus, PendingIntent.getActivity(context.getApplicationContext(), 102, intent_antivirus, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_torch, PendingIntent.getActivity(context.getApplicationContext(), 104, intent_torch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_browser, PendingIntent.getActivity(context.getApplicationContext(), 106, intent_browser, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(R.id.keep_ll_app_manager, PendingIntent.getActivity(context.getApplicationContext(), 108, intent_app_manager, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(R.id.keep_v_network, PendingIntent.getActivity(context.getApplicationContext(), 110, intent_network, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return remoteViews;
    }

    /**
     * The same RemoteViews object can be updated on each tick without rebuilding it or
     * re-attaching the click intents.
     */
    public final void updateRemoteViews(RemoteViews remoteViews, boolean sIsTorchOpen, boolean sIsUploading, long sNetworkSpeed) {
        int keep_iv_junk_clean_red_dot = R.id.keep_iv_junk_clean_red_dot;
        long lastCleanTime = MireRiaPrefs.getLastCleanTime(this.context);
        // If the config has no value, the default of 86,400,000 ms (24 hours) is used. For
        // example, a clean 30 hours ago gives 108,000,000 ms, which exceeds 86,400,000, so the dot
        // is shown.
        long hintInterval = RemoteConfig.getInstance().getLong(86400000L, "app", "ToolbarMireRiaHintShowUpInterval");
        // Show the red dot once the last junk clean is older than the configured interval
        boolean visible = System.currentTimeMillis() - lastCleanTime > hintInterval;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; INVISIBLE keeps the dot's space, so the
        // layout does not shift when it toggles.
        int visibility = 4;
        if (visible) {
            visibility = 0;
        }
        remoteViews.setViewVisibility(keep_iv_junk_clean_red_dot, visibility);

        remoteViews.setImageViewResource(R.id.keep_iv_switch_torch, sIsTorchOpen ? R.drawable.keep_ic_vector_toolbar_torch_on : R.drawable.keep_ic_vector_toolbar_torch_off);
        // The direction flag only chooses the icon; the number shown below is the same
        // sNetworkSpeed value either way.
        if (sIsUploading) {
            remoteViews.setImageViewResource(R.id.keep_iv_network_speed_icon, R.drawable.keep_ic_vector_upload);
        } else {
            remoteViews.setImageViewResource(R.id.keep_iv_network_speed_icon, R.drawable.keep_ic_vector_download);
        }
        // "/s" is appended to the formatted size so the text reads as a rate.
        remoteViews.setTextViewText(R.id.keep_tv_network_speed, FileSizeFormatter.formatSize(0, sNetworkSpeed) + "/s");
    }
}
