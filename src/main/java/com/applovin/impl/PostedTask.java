package com.applovin.impl;

import android.view.View;

import fenbevex.result.TaskResultFragment;

/**
 * Main thread task by type: 4 plays the swipe clean result page's entry, moving the transition
 * icon and message onto the real ones and then showing those in their place.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int type;

    public PostedTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                TaskResultFragment fragment = (TaskResultFragment) target;
                // The view is gone when the fragment was torn down before this ran.
                if (fragment.getView() == null) {
                    return;
                }
                fragment.transitionIconView.animate().y(fragment.iconView.getY()).setDuration(500L).start();
                fragment.transitionMessageView.animate().y(fragment.messageView.getY()).setDuration(500L).withEndAction(() -> {
                    fragment.iconView.setVisibility(View.VISIBLE);
                    fragment.messageView.setVisibility(View.VISIBLE);
                    fragment.transitionIconView.setVisibility(View.GONE);
                    fragment.transitionMessageView.setVisibility(View.GONE);
                    fragment.transitionBackground.setVisibility(View.GONE);
                }).start();
                break;
        }
    }
}
