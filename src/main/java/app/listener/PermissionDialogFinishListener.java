/*
 * Finishes the activity that hosts a finish-confirmation dialog fragment when a dialog button is
 * clicked; the button index is ignored.
 */
package app.listener;

import android.app.Activity;
import android.content.DialogInterface;

import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

public final class PermissionDialogFinishListener implements DialogInterface.OnClickListener {
    public final AppPermissionsActivity.FinishDialogFragment fragment;

    public PermissionDialogFinishListener(AppPermissionsActivity.FinishDialogFragment finishDialogFragment) {
        this.fragment = finishDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and in that case the click does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
