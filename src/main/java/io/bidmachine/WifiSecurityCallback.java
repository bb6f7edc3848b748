/*
 * Holds one target and reads it according to the callback. Continuing after a clean action resumes
 * the wifi security screen. get returns a lazily computed value. invoke reports a playback state's
 * loading flag to a player listener.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

import listeners.ListenerRegistry;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import playback.PlaybackState;

import androidx.media3.common.Player;

public final class WifiSecurityCallback implements LazyValue, ListenerRegistry.ListenerEvent, PerformCleanActivity.ResultCallback {
    public final Object target;

    public WifiSecurityCallback(Object target) {
        this.target = target;
    }

    @Override // ora.lib.common.ui.activity.PerformCleanActivity.ResultCallback
    public void onContinue() {
        ((WifiSecurityMainActivity) this.target).onResumeAction();
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return m_2.d_2.m((m_2) this.target);
    }

    @Override // mediautil.ListenerRegistry.ListenerEvent
    public void invoke(Object obj) {
        PlaybackState playbackState = (PlaybackState) this.target;
        Player.Listener listener = (Player.Listener) obj;
        boolean isLoading = playbackState.isLoading;
        // getClass() acts as an explicit null check on the listener before it is notified.
        listener.getClass();
        listener.onIsLoadingChanged(playbackState.isLoading);
    }
}
