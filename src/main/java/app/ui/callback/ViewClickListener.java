/*
 * Handles view clicks by kind. Kind 0 is a back action on the main antivirus screen, kind 1 closes
 * a float window dialog, and kind 2 asks before cancelling a progress dialog. Any other kind
 * chooses a row in a list owned by a d_2 controller.
 */
package app.ui.callback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import io.bidmachine.R;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.applock.ui.activity.AppLockMainActivity;

import progressdialog.ConfirmClickListener;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object o, int k) {
        kind = k;
        target = o;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                final AntivirusMainActivity activity = (AntivirusMainActivity)target;
                // During a scan the user must confirm before leaving; otherwise the screen
                // finishes at once.
                if (activity.scanning) {
                    new AntivirusMainActivity.ConfirmExitScanDialog().show(activity,
                            "ConfirmExitScanDialogFragment");
                } else {
                    activity.finish();
                }
                break;
            case 1:
                final AppLockMainActivity.GrantFloatWindowDialogFragment dlg =
                        (AppLockMainActivity.GrantFloatWindowDialogFragment)target;
                dlg.close(dlg.getActivity());
                break;
            case 2:
                final ProgressDialogFragment pdlg = (ProgressDialogFragment)target;
                final FragmentActivity a = pdlg.getActivity();
                // A detached dialog has no activity to host the confirmation, so the click is
                // dropped.
                if (a != null) {
                    final ThinkDialogFragment.Builder cb = new ThinkDialogFragment.Builder(a);
                    cb.setTitle(R.string.cancel);
                    cb.setMessage(storage.manager.ora.R.string.th_cancel_confirm);
                    cb.setPositiveButton(R.string.yes, new ConfirmClickListener(), true);
                    cb.setNegativeButton(R.string.no, null);
                    // The confirmation is stored on the progress fragment so the fragment keeps a
                    // reference to it. Its owner activity is set before it is shown.
                    pdlg.cancelConfirmDialog = cb.create();
                    pdlg.cancelConfirmDialog.setOwnerActivity(a);
                    pdlg.cancelConfirmDialog.show();
                }
                break;
            default:
                com.google.android.exoplayer2.ui.d_2.f_2 holder =
                        (com.google.android.exoplayer2.ui.d_2.f_2)target;
                com.google.android.exoplayer2.ui.d_2 controller =
                        holder.this$0;
                // getAdapterPosition returns -1 when the holder is not bound, which falls to the
                // last branch, just like any position above 1.
                final int position = holder.getAdapterPosition();
                final View view = controller.z;
                // Position 0 passes field g and position 1 passes field i; every other row,
                // including -1, calls dismiss on field k.
                if (position == 0) {
                    final com.google.android.exoplayer2.ui.d_2.d_3 option =
                            controller.g;
                    // Calling getClass on the anchor view throws NullPointerException right here
                    // if the view is null, before it is passed on.
                    view.getClass();
                    controller.d(option, view);
                } else if (position == 1) {
                    final com.google.android.exoplayer2.ui.d_2.a_2 option =
                            controller.i;
                    view.getClass();
                    controller.d(option, view);
                } else {
                    controller.k.dismiss();
                }
                break;
        }
    }
}
