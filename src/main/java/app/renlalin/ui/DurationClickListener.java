package app.renlalin.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;
import recentapp.duration.sheet.DurationSheet;

/**
 * Opens the duration sheet for the launch statistics, only while the host is a
 * RecentAppMainActivity.
 */
public final class DurationClickListener implements View.OnClickListener {
    public final RecentAppLaunchFragment fragment;

    public DurationClickListener(RecentAppLaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof RecentAppMainActivity) {
            DurationSheet sheet = new DurationSheet();
            Bundle bundle = new Bundle();
            bundle.putInt("sddf:duration_usage", 1);
            sheet.setArguments(bundle);
            sheet.showDialog((RecentAppMainActivity) activity, "StatisticsDurationDialogFragment");
        }
    }
}
