package ck;

import ora.lib.junkclean.ui.activity.CleanJunkActivity;

/**
 * Step by type: 3 ends the junk cleaning animation and shows how much was cleaned.
 */
public final class CleanDelayRunnable implements Runnable {
    public final Object target;
    public final int type;

    public CleanDelayRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default: {
                CleanJunkActivity activity = (CleanJunkActivity) target;
                activity.cleaningFinished = true;
                activity.showCleanResult(false);
                break;
            }
        }
    }
}
