package actions;

import android.view.View;

import ora.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

/**
 * The start area of the speed test preparation page: leaves for the test with the exit animation.
 */
public final class ViewClickAction implements View.OnClickListener {
    public final PrepareNetworkSpeedTestActivity activity;
    public final int kind;

    public ViewClickAction(PrepareNetworkSpeedTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startExitAnimation();
    }
}
