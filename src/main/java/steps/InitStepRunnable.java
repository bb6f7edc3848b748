package steps;

import model.AdInfo;

import ora.lib.main.ui.activity.InitEngineActivity;

/**
 * The last step of the init page: waits for the engine (and a due interstitial) before marking
 * the engine item done.
 */
public final class InitStepRunnable implements Runnable {
    /**
     * Checks, 200 ms apart, for the interstitial before the engine step completes anyway.
     */
    public static final int MAX_WAIT_COUNT = 10;

    public final int kind;
    public final InitEngineActivity activity;
    public final AdInfo item;

    public InitStepRunnable(int kind, InitEngineActivity activity, AdInfo item) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        activity.waitForEngine(item, MAX_WAIT_COUNT);
    }
}
