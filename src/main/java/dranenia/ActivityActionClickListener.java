/*
 * Handles a click by one of two routes picked by the stored action code. Code 0 opens a
 * confirmation dialog for deleting photos, whose Delete button hands off to DeleteConfirmListener.
 * Any other code closes the settings screen. The code and activity are fixed at construction, so
 * an instance takes the same route on every click.
 */
package dranenia;

import android.view.View;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import logging.Logger;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaSettingsActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanRecycleBinActivity;

import storage.manager.ora.R;

/**
 * Action 0 requires a SwipeCleanRecycleBinActivity and any other value a
 * TelsaRaSettingsActivity. A mismatched pair throws ClassCastException on click.
 */
public final class ActivityActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppBaseActivity activity;

    public ActivityActionClickListener(AppBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        AppBaseActivity activity = this.activity;
        // Only 0 has its own case; 1, 2 or -5 all fall to default and finish the activity.
        switch (action) {
            case 0:
                SwipeCleanRecycleBinActivity sActivity = (SwipeCleanRecycleBinActivity) activity;
                int i = SwipeCleanRecycleBinActivity.sState;
                ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(sActivity);
                builder.setTitle(R.string.delete_photo);
                builder.setMessage(R.string.delete_file_reminder);
                // DeleteConfirmListener gets the same activity, so confirming acts on this
                // screen's recycle bin selection and bottom bar.
                builder.setPositiveButton(R.string.delete, new DeleteConfirmListener(sActivity), true);
                int mainColor = sActivity.getColor(R.color.red_main);
                // The color value and the flag that enables it are set together on the builder.
                builder.usePositiveButtonColor = true;
                builder.positiveButtonColor = mainColor;
                // A null listener attaches no extra action to the cancel button; its label comes
                // from a different R class than the other strings here.
                builder.setNegativeButton(io.bidmachine.R.string.cancel, null);
                // Nothing is deleted at this point; deletion waits for the positive button.
                builder.create().show();
                break;
            default:
                TelsaRaSettingsActivity nActivity = (TelsaRaSettingsActivity) activity;
                Logger logger = TelsaRaSettingsActivity.LOG;
                // The default route does nothing but close the activity.
                nActivity.finish();
                break;
        }
    }
}
