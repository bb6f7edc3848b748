/*
 * Dialog button handler for the camera-permission tip: it finishes the activity that hosts the tip
 * fragment.
 */
package app.lock.listener;

import android.app.Activity;
import android.content.DialogInterface;

import ora.lib.applock.ui.activity.EnableCameraPermissionTipDialogActivity;

public final class EnableCameraPermissionTipCloseListener implements DialogInterface.OnClickListener {
    public final EnableCameraPermissionTipDialogActivity.CameraPermissionTipDialogFragment fragment;

    public EnableCameraPermissionTipCloseListener(EnableCameraPermissionTipDialogActivity.CameraPermissionTipDialogFragment cameraPermissionTipDialogFragment) {
        this.fragment = cameraPermissionTipDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
