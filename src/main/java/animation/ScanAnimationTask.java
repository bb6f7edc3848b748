package animation;

import ora.lib.common.ui.view.ScanAnimationView;

/**
 * Starts the scan animation once its view has been laid out.
 */
public final class ScanAnimationTask implements Runnable {
    public final ScanAnimationView view;

    public ScanAnimationTask(ScanAnimationView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startAnimation();
    }
}
