package scananimation;

import ora.lib.common.ui.view.ScanAnimationView;

/** Starts the scan animation once the view has been laid out (it is posted to the view). */
public final class ScanAnimationTask implements Runnable {
    public final ScanAnimationView view;

    public ScanAnimationTask(ScanAnimationView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.isAttachedToWindow()) {
            view.startAnimation();
        }
    }
}
