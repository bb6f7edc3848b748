/*
 * Handles a click by opening one of two confirmation dialogs, chosen by the integer type fixed at
 * construction. Type 0 opens the delete confirmation fragment on an ElviFenMainActivity. Any other
 * value builds a remove-location dialog on a PhotoPrivacyMainActivity, with a red Remove button
 * and a Cancel button. The stored activity must be the subclass that matches the type, or the cast
 * in onClick throws ClassCastException.
 */
package elvifen.ui.callback;

import android.view.View;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import compat.ColorCompat;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;

import photoprivacy.CancelClickListener;
import photoprivacy.RemoveLocationConfirmListener;

import storage.manager.ora.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 asks to delete, and every other value, negatives included,
     * asks to remove location data.
     */
    public final int type;
    public final BaseScanActivity activity;

    public ActionClickListener(BaseScanActivity elviFenMainActivity, int type){
        this.type = type;
        this.activity = elviFenMainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            // Type 0 expects a ElviFenMainActivity and asks for delete confirmation.
            case 0:
                ElviFenMainActivity activity = (ElviFenMainActivity) this.activity;
                new ElviFenMainActivity.ConfirmDeleteDialog().showSafely(activity, "ConfirmDeleteDialogFragment");
                break;
            default:
                // Reached for every type other than 0, so a type of 1, 2 or -1 all require a
                // PhotoPrivacyMainActivity here.
                PhotoPrivacyMainActivity activity1 = (PhotoPrivacyMainActivity) this.activity;
                ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(activity1);
                builder.setTitle(R.string.remove_location_dialog_title);
                builder.setMessage(R.string.remove_location_dialog_message);
                // The red is resolved from the activity's resources and used to tint the positive
                // Remove button.
                int red = ColorCompat.getColor(activity1, R.color.red_main);
                builder.usePositiveButtonColor = true;
                builder.positiveButtonColor = red;
                // The trailing true is passed through to the builder together with the listener
                // that performs the removal.
                builder.setPositiveButton(R.string.remove, new RemoveLocationConfirmListener(activity1), true);
                builder.setNegativeButton(io.bidmachine.R.string.cancel, new CancelClickListener());
                builder.create().show();
        }
    }
}
