package cj;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import storage.manager.ora.R;

/**
 * Tab titles by type: 6 names the app diary's pages, the diary list then the daily report.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int type;

    public TabConfigurator(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (type) {
            default: {
                AppDiaryActivity.AppDiaryPagerAdapter adapter = (AppDiaryActivity.AppDiaryPagerAdapter) target;
                tab.setText(adapter.appContext.getString(position == 0 ? R.string.title_app_diary : R.string.daily_report));
                break;
            }
        }
    }
}
