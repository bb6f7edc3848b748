/*
 * Detail-dialog click handler: it opens the captured junk notification through the hosting main
 * activity, then dismisses the dialog with that activity.
 */
package app.telsara.handler;

import android.view.View;

import ora.lib.notificationclean.model.JunkNotificationInfo;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity.NotificationDetailFragment;

public final class JunkInfoDeleteClickListener implements View.OnClickListener {
    public final NotificationDetailFragment owner;
    public final JunkNotificationInfo info;

    public JunkInfoDeleteClickListener(NotificationDetailFragment owner, JunkNotificationInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        NotificationDetailFragment fragment = this.owner;
        TelsaRaMainActivity activity = (TelsaRaMainActivity) fragment.getActivity();
        // When the fragment is detached, getActivity returns null and the click is ignored; the
        // cast expects a TelsaRaMainActivity host.
        if (activity != null) {
            activity.openNotification(info);
            fragment.dismissSafely(activity);
        }
    }
}
