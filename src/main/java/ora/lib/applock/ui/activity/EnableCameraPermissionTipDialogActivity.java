/*
 * Shows a one-off tip dialog about enabling the camera permission and ends the hosting activity
 * when that dialog is dismissed.
 */
package ora.lib.applock.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.lock.listener.EnableCameraPermissionTipCloseListener;

import storage.manager.ora.R;

public class EnableCameraPermissionTipDialogActivity extends DialogFragmentActivity {

    /**
     * Builds a dialog with a title, a message and a "got it" button whose listener receives this
     * fragment.
     */
    public static class CameraPermissionTipDialogFragment extends ThinkDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.setMessage(R.string.dialog_message_enable_camera_permission);
            builder.setPositiveButton(R.string.got_it, new EnableCameraPermissionTipCloseListener(this), true);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // The activity can be null once the fragment is detached. It is finished only when
            // present.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void showDialogFragment() {
        // Here showDialogFragment shows the tip dialog. The activity itself ends later, from the dialog's
        // onDismiss.
        new CameraPermissionTipDialogFragment().showSafely(this, "EnableCameraPermissionTipDialogFragment");
    }
}
