/*
 * Adapts one target to several callback interfaces. accept pushes clipboard state into a
 * presenter's view, get loads lazily from an internal GAM ad, and invoke notifies a player
 * listener. Only invoke reads kind: 1 passes a SimpleBasePlayer state to a static handler, and any
 * other value reports a snapshot's loading flag.
 */
package io.bidmachine.ads.networks.gam;

import clipdata.ClipboardState;

import clipboard.view.ClipListView;

import eventutil.ListenerList;

import functions.ValueConsumer;

import androidx.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

import logging.Logger;

import mvp.BasePresenter;

import ora.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;

import playercore.PlaybackSnapshot;

public final class GAMEventHandler implements LazyValue, ListenerSet.Event, ListenerList.ListenerEvent, ValueConsumer {
    public final int kind;
    public final Object target;

    public GAMEventHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // functions.ValueConsumer
    public void accept(Object obj) {
        BasePresenter basePresenter = (ClipboardManagerPresenter) this.target;
        ClipboardState clipboardData = (ClipboardState) obj;
        Logger logger = ClipboardManagerPresenter.LOGGER;
        ClipListView clipListView = (ClipListView) basePresenter.view;
        // If the presenter has no attached view, the update is dropped instead of failing, and the
        // data is not kept.
        if (clipListView == null) {
            return;
        }
        clipListView.setPresenter(clipboardData);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return GAMLoader.c((InternalGAMAd) this.target);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // kind 1 needs target to be a SimpleBasePlayer.State; every other kind needs a
        // PlaybackSnapshot.
        switch (this.kind) {
            case 1:
                SimpleBasePlayer.g((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                return;
            default:
                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) this.target;
                Player.Listener eventListener = (Player.Listener) obj;
                boolean isLoading = playbackSnapshot.isLoading;
                // getClass() forces a NullPointerException for a null listener before it is
                // notified.
                eventListener.getClass();
                eventListener.onIsLoadingChanged(playbackSnapshot.isLoading);
                return;
        }
    }
}
