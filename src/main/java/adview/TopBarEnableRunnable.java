package adview;

import android.view.View;

import ora.lib.ads.ui.view.NativeAppOpenTopBar;

/**
 * Ends the loading state of the app-open top bar: the spinner gives way to "continue" and the bar
 * takes taps.
 */
public final class TopBarEnableRunnable implements Runnable {
    public final NativeAppOpenTopBar topBar;
    public final int kind;

    public TopBarEnableRunnable(NativeAppOpenTopBar topBar, int kind) {
        this.topBar = topBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        topBar.progressBar.setVisibility(View.GONE);
        topBar.continueText.setVisibility(View.VISIBLE);
        topBar.nextIcon.setVisibility(View.VISIBLE);
        topBar.clickable = true;
    }
}
