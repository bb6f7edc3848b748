/*
 * Runs CleanMainRunnable's activity branch on the UI thread, so this runnable can itself be
 * started from any thread.
 */
package app.telsara.handler;

import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;

public final class ShowMainRunnable implements Runnable {
    public final TelsaRaMainActivity activity;

    public ShowMainRunnable(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TelsaRaMainActivity activity = this.activity;
        // Type 0 picks the activity branch of CleanMainRunnable.
        activity.runOnUiThread(new CleanMainRunnable(activity, 0));
    }
}
