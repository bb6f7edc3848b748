/*
 * Reports to a consumer whether the interstitial was shown. It passes false right away when the ad
 * was not shown, and true once the activity next resumes after it was.
 */
package app.ui.listener3;

import java.util.function.Consumer;

import ads.AdManager;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class InterstitialAdCallback implements AdManager.AdShowListener2 {
    public final VideoCompressingActivity activity;
    public final Consumer callback;

    public InterstitialAdCallback(VideoCompressingActivity videoCompressingActivity, Consumer consumer) {
        this.activity = videoCompressingActivity;
        this.callback = consumer;
    }

    @Override
    public final void onAdNotShown() {
        // The consumer receives a Boolean, and false is passed synchronously inside this callback.
        this.callback.accept(Boolean.FALSE);
    }

    @Override
    public final void onAdShowed() {
        // Report the result only once the lifecycle observer is called back
        this.activity.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {

            @Override
            public final void onResume(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
                androidx.lifecycle.DefaultLifecycleObserver.super.onResume(lifecycleOwner);
                // The observer removes itself before reporting, so later resumes do not call the
                // consumer a second time.
                activity.getLifecycle().removeObserver(this);
                callback.accept(Boolean.TRUE);
            }

        });
    }
}
