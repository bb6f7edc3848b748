package clicks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import ads.AdManager;
import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;

/**
 * Asks the system to exempt the app from battery optimization; the page reads the answer under
 * request code 257.
 */
public final class EnableBatteryListener implements View.OnClickListener {
    public final SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment fragment;
    public final int kind;

    public EnableBatteryListener(SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SuggestIgnoreBatteryActivity activity = fragment.getHostActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 257);
        AdManager.skipNextAppOpenAd();
    }
}
