/*
 * Click handler with two routes picked by the stored action code. Code 0 resets the recycle bin's
 * total and bottom bar, then hands every item to the presenter's setQueue without asking for
 * confirmation. Any other code switches the settings screen's title bar to view mode.
 */
package dranenia;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaSettingsActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;

/**
 * Action 0 requires a SwipeCleanRecycleBinActivity and any other value a
 * TelsaRaSettingsActivity. Passing the wrong type fails with ClassCastException.
 */
public final class RecycleBinActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppBaseActivity activity;

    public RecycleBinActionClickListener(AppBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        AppBaseActivity activity = this.activity;
        // Any value but 0 takes the default route, for example 1 or -1.
        switch (action) {
            case 0:
                SwipeCleanRecycleBinActivity sActivity = (SwipeCleanRecycleBinActivity) activity;
                int i = SwipeCleanRecycleBinActivity.sState;
                // Same on-screen reset as DeleteConfirmListener, but the presenter gets only the
                // full item list, not the selection.
                sActivity.setTotalSize(0L);
                sActivity.bottomBar.setVisibility(View.GONE);
                sActivity.presenterDelegate.getPresenter().setQueue(sActivity.recycleBinState.items);
                break;
            default:
                TelsaRaSettingsActivity nActivity = (TelsaRaSettingsActivity) activity;
                // Only the title bar mode changes, and the activity stays open.
                nActivity.titleBar.setTitleMode(TitleBar.TitleMode.View);
                break;
        }
    }
}
