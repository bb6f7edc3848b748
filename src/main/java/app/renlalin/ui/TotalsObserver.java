package app.renlalin.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import model.AppLaunchInfo;

/**
 * Takes the loaded launches: shows the total, foreground and background counts and refills the
 * list under the current tab.
 */
public final class TotalsObserver implements Observer {
    public final RecentAppLaunchFragment fragment;
    public final TextView totalView;
    public final TextView foregroundView;
    public final TextView backgroundView;

    public TotalsObserver(RecentAppLaunchFragment fragment, TextView totalView, TextView foregroundView,
            TextView backgroundView) {
        this.fragment = fragment;
        this.totalView = totalView;
        this.foregroundView = foregroundView;
        this.backgroundView = backgroundView;
    }

    @Override
    public void onChanged(Object o) {
        List<AppLaunchInfo> launches = (List<AppLaunchInfo>) o;
        int foreground = 0;
        int background = 0;
        for (AppLaunchInfo info : launches) {
            foreground += info.foregroundLaunchCount;
            background += info.backgroundLaunchCount;
        }
        totalView.setText(String.valueOf(foreground + background));
        foregroundView.setText(String.valueOf(foreground));
        backgroundView.setText(String.valueOf(background));
        fragment.apps.clear();
        fragment.apps.addAll(launches);
        fragment.applyFilter(fragment.filterType);
    }
}
