package commonrunnable;

import ora.lib.common.ui.activity.PerformCleanActivity;

/**
 * Runs once the done icon has been on screen a moment: shows the result, behind the interstitial
 * the page may show first.
 */
public final class OkIconRunnable implements Runnable {
    public final PerformCleanActivity activity;
    public final int kind;

    public OkIconRunnable(PerformCleanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.showInterstitialThen(activity::onResumeAction);
    }
}
