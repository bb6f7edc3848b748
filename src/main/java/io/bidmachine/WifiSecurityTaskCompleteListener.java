/*
 * Adapts one held object, a, to four callbacks: the Wi-Fi scan finish animation, an ad action's
 * completion, a lazily computed value, and metadata delivery to a playback listener. Each method
 * casts a to its own type.
 */
package io.bidmachine;

import adflow.PendingAdAction;

import adkit.AdLoader;

import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import playback.PlaybackController;
import playerevents.ListenerRegistry;

import results.AdResult;

import wifisecurity.task.PresenterUpdateRunnable;

public final class WifiSecurityTaskCompleteListener implements LazyValue, ListenerRegistry.Callback, AdLoader.AdCallback, TaskCompleteAnimView.TaskCompleteListener {
    public final Object a;

    public WifiSecurityTaskCompleteListener(Object o) {
        a = o;
    }

    @Override
    public void onTaskComplete(TaskCompleteAnimView view) {
        WifiSecurityMainActivity activity = (WifiSecurityMainActivity) this.a;
        // The animation view is made INVISIBLE (4), which keeps its space, and the OK image is
        // shown. After 500 ms, a weakly wrapped PresenterUpdateRunnable of variant 4 runs on
        // handler5.
        view.setVisibility(4);
        activity.okImage.setVisibility(0);
        activity.handler5.postDelayed(activity.wrapWeakRunnable(new PresenterUpdateRunnable(activity, 4)), 500L);
    }

    @Override
    public void onCompleted() {
        ((PendingAdAction) a).callback.run();
    }

    @Override
    public Object get() {
        return m_2.d_2.h((BMError) a);
    }

    @Override
    public void invoke(Object o) {
        AdResult result = (AdResult) this.a;
        ((PlaybackController.MetadataOutput) o).onPayloadChanged(result.payload);
    }
}
