package app.renlalin.ui;

import android.view.View;

/**
 * Switches the launch list to the total launches tab.
 */
public final class TotalTabClickListener implements View.OnClickListener {
    public final RecentAppLaunchFragment fragment;

    public TotalTabClickListener(RecentAppLaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.applyFilter(0);
    }
}
