/*
 * One click listener class serves two dialogs, chosen by the type passed to the constructor. It
 * either cleans a junk notification through the main activity's presenter, or applies the text
 * zoom picked on a seek bar to the hosting TabFragment. owner and data are untyped and cast on
 * click, so their real classes must match type or a ClassCastException follows.
 */
package app.telsara.handler;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import browserdialog.TextSizeDialogFragment;
import contract.CleanMainPresenter;
import androidx.fragment.app.DialogFragment;
import dialog.DialogResultHelper;
import ora.lib.notificationclean.model.JunkNotificationInfo;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity.NotificationDetailFragment;
import tabs.TabFragment;

public final class ActionClickListener implements View.OnClickListener {

    public ActionClickListener(DialogFragment owner, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // type 0: owner is the notification detail dialog; otherwise the browser seek bar dialog
        switch (type) {
            case 0:
                NotificationDetailFragment fragment = (NotificationDetailFragment) owner;
                JunkNotificationInfo info = (JunkNotificationInfo) data;
                TelsaRaMainActivity activity = (TelsaRaMainActivity) fragment.getActivity();
                // With no attached activity the click does nothing, since the presenter is reached
                // only through the activity.
                if (activity != null) {
                    ((CleanMainPresenter) activity.m.a()).cleanJunkNotification(info);
                    fragment.dismissSafely(activity);
                }
                break;
            default:
                TextSizeDialogFragment owner1 = (TextSizeDialogFragment) owner;
                AppCompatSeekBar seekBar = (AppCompatSeekBar) data;
                // The text-size dialog must be hosted by a TabFragment; without a parent fragment
                // the click is ignored.
                TabFragment parentFragment = (TabFragment) owner1.getParentFragment();
                if (parentFragment != null) {
                    DialogResultHelper mInputState = owner1.resultHelper;
                    // A pending tag is reported to the parent's dialog tracker and then cleared,
                    // so a repeated click cannot report it twice.
                    String tag = mInputState.pendingTag;
                    if (tag != null) {
                        parentFragment.dialogTracker.onDialogDismissed(tag);
                        mInputState.pendingTag = null;
                    }
                    // Dismissing with state loss allowed means this does not throw if the host's
                    // state is already saved.
                    mInputState.dialogFragment.dismissAllowingStateLoss();
                    // The zoom never goes below 50: progress 30 sends 50, progress 120 sends 120.
                    int threshold = Math.max(50, seekBar.getProgress());
                    parentFragment.presenterDelegate.getPresenter().onTextZoomChanged(threshold);
                }
                break;
        }
    }

    public final int type;
    public final DialogFragment owner;
    public final Object data;
}
