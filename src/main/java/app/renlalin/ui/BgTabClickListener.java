package app.renlalin.ui;

import android.view.View;

/**
 * Switches the launch list to the background launches tab.
 */
public final class BgTabClickListener implements View.OnClickListener {
    public final RecentAppLaunchFragment fragment;
    public final int kind;

    public BgTabClickListener(RecentAppLaunchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.applyFilter(2);
    }
}
