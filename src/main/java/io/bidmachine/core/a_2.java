package io.bidmachine.core;

import ora.lib.junkclean.ui.view.JunkCleaningView;

/** Posted view task by type: 2 starts the junk cleaning view's animation once it is laid out. */
public final class a_2 implements Runnable {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((JunkCleaningView) target).startCleaningAnimation();
                break;
        }
    }
}
