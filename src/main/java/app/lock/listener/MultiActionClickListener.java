/*
 * Runs one of three click actions chosen by kind, each casting the target to its own type. Kind 0,
 * on the float window permission dialog, starts the float window permission request, skips the
 * next app-open ad, closes the dialog and marks the host activity to pass the lock at its next
 * stop. Kind 1 closes a progress dialog. Any other kind resets a track selection dialog's player
 * parameters and dismisses it.
 */
package app.lock.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import androidx.media3.common.Player;

import ora.lib.applock.ui.activity.AppLockMainActivity;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
            {
                AppLockMainActivity.GrantFloatWindowDialogFragment fragment =
                        (AppLockMainActivity.GrantFloatWindowDialogFragment) target;

                FragmentActivity activity = fragment.getActivity();
                PermissionRequestAutoCloseActivity.launchForPermission(activity, "float_window", 0);

                // getClass throws only if getInstance returned null; the skip itself is a static
                // call.
                ads.AdManager.getInstance().getClass();

                ads.AdManager.skipNextAppOpenAd();

                fragment.dismissSafely(fragment.getActivity());

                ((AppLockMainActivity) fragment.getActivity())
                        .passLockForNextStop = true;

                break;
            }
            case 1:
            {
                ProgressDialogFragment fragment = (ProgressDialogFragment) target;
                fragment.dismissSafely(fragment.getActivity());
                break;
            }
            default:
            {
                com.google.android.exoplayer2.ui.d_2 selectionDialog = (
                        (com.google.android.exoplayer2.ui.d_2.i_2) target).this$0$;

                // If the dialog has no player, nothing changes and the dialog stays open.
                Player host = selectionDialog.h0;
                if (host != null) {
                    androidx.media3.common.TrackSelectionParameters params = host.getTrackSelectionParameters();

                    // clear manual overrides for track type 3
                    selectionDialog.h0.setTrackSelectionParameters(
                            params.buildUpon()
                                    .clearOverridesOfType(3)
                                    .setIgnoredTextSelectionFlags(~androidx.media3.common.C.SELECTION_FLAG_FORCED)
                                    .build()
                    );

                    selectionDialog.k.dismiss();
                }
                break;
            }
        }
    }
}
