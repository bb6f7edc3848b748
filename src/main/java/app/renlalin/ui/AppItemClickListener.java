package app.renlalin.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import model.AppUsageInfo;

/**
 * Opens the system app details screen for the app of a screen time row.
 */
public final class AppItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecentAppFragment.AppViewHolder holder;
    public final AppUsageInfo appInfo;

    public AppItemClickListener(int kind, RecentAppFragment.AppViewHolder holder, AppUsageInfo appInfo) {
        this.kind = kind;
        this.holder = holder;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", appInfo.packageName, null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        view.getContext().startActivity(intent);
    }
}
