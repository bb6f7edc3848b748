/*
 * Shows a non-cancelable dialog asking the user to grant notification access, and finishes the
 * host activity whenever the dialog is dismissed. When pendingGrantCheck is set, the next onResume
 * reads the current notification-access state, logs it as an analytics event, shows a success or
 * failure toast, and finishes the activity only on success.
 */
package ora.lib.common.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import java.util.HashMap;

import access.AccessPermissionHelper;

import analytics.Analytics;

import callbacks.GrantClickListener;

import mvp.PhotoCompressSelectPresenter;

import storage.manager.ora.R;

public class BindNotificationDialogActivity extends DialogFragmentActivity<PhotoCompressSelectPresenter> {

    @Override
    public final void showDialogFragment() {
        BindNotificationDialogFragment fragment = new BindNotificationDialogFragment();
        fragment.setCancelable(false);
        fragment.showSafely(this, "BindNotificationDialogFragment");
    }

    public static class BindNotificationDialogFragment extends ThinkDialogFragment.HostedDialogFragment<BindNotificationDialogActivity> {

        /**
         * Starts false, so a normal resume does no check; it is read and cleared in onResume, so
         * each set produces a single check.
         */
        public boolean pendingGrantCheck = false;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_bind_notification);
            builder.setMessage(R.string.dialog_msg_bind_notification);

            builder.setPositiveButton(R.string.grant, new GrantClickListener(this, 0), false);
            builder.setNegativeButton(R.string.not_now, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Dismissal by any route closes the host activity along with the dialog.
            BindNotificationDialogActivity activity = (BindNotificationDialogActivity) getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final void onResume() {
            super.onResume();
            BindNotificationDialogActivity activity = (BindNotificationDialogActivity) getActivity();
            // Without a host activity there is nothing to check against, so the dialog is dropped.
            if (activity == null) {
                dismiss();
                return;
            }

            if (pendingGrantCheck) {
                // Cleared before checking, so a later resume without a new grant attempt neither
                // logs nor toasts again.
                pendingGrantCheck = false;
                boolean isNotificationBind = AccessPermissionHelper.isNotificationAccessGranted(activity);
                Analytics.getInstance().logEvent("grand_bind_notification", new HashMap<String, Object>() {{
                    put("result", isNotificationBind ? "successful" : "failed");
                }});

                if (isNotificationBind) {
                    Toast.makeText(getContext(), R.string.toast_grant_permission_succeed, Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    Toast.makeText(getContext(), R.string.toast_grant_permission_failed, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
