package app.renlalin.ui;

import java.util.List;

/**
 * Shows the filtered launch list after the list was cleared.
 */
public final class UpdateListRunnable implements Runnable {
    public final int kind;
    public final RecentAppLaunchFragment fragment;
    public final List data;

    public UpdateListRunnable(int kind, RecentAppLaunchFragment fragment, List data) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        fragment.adapter.submitList(data);
    }
}
