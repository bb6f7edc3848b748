package io.bidmachine.rendering.internal.animation;

import com.applovin.impl.ConsentCompleteTask;
import com.google.android.ump.UserMessagingPlatform;

import consent.LoadAndShowFormListener;

import ora.lib.common.ui.activity.AppBaseActivity;

/**
 * Task by type: 1 runs after the consent info was updated; it shows the consent form when one is
 * required and then completes the listener (a is the UmpListener, b the activity).
 */
public final class ShowConsentFormTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public ShowConsentFormTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                AppBaseActivity activity = (AppBaseActivity) b;
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        new LoadAndShowFormListener(activity, new ConsentCompleteTask(a, 1)));
                break;
        }
    }
}
