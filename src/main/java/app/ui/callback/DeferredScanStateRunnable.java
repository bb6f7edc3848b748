/*
 * Carries a boolean to the main antivirus screen's finished-result display, so the call can be
 * posted now and run later.
 */
package app.ui.callback;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class DeferredScanStateRunnable implements Runnable {

    public final AntivirusMainActivity activity;
    public final boolean flag;

    public DeferredScanStateRunnable(AntivirusMainActivity activity, boolean e) {
        this.activity = activity;
        flag = e;
    }

    @Override
    public void run() {
        activity.showFinishedResult(flag);
    }
}
