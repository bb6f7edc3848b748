/*
 * Handles a button click in the Wi-Fi-unavailable dialog fragment. On any button, it finds the
 * fragment's host activity and starts that activity's exit animation.
 */
package app.networkspeed.dialog;

import android.content.DialogInterface;

import ora.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

public final class PrepareTestClickListener implements DialogInterface.OnClickListener {
    public final PrepareNetworkSpeedTestActivity.WifiUnavailableDialogFragment fragment;

    public PrepareTestClickListener(PrepareNetworkSpeedTestActivity.WifiUnavailableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // If the fragment is already detached, getActivity returns null and the click does
        // nothing.
        PrepareNetworkSpeedTestActivity activity = (PrepareNetworkSpeedTestActivity) this.fragment.getActivity();
        if (activity != null) {
            activity.startExitAnimation();
        }
    }
}
