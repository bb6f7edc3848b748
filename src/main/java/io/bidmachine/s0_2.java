/*
 * Adapts one target a to three callback shapes: a DRM session error is dispatched through
 * DefaultDrmSession.a, a String is turned into a lazy value by BidMachine.g, and a player listener
 * is told the configuration changed. Each method casts a to its own type.
 */
package io.bidmachine;

import app.config.ConfigHolder;
import app.player.PlayerApi;
import app.player.events.ListenerRegistry;
import androidx.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.utils.lazy.LazyValue;

public final class s0_2 implements LazyValue, Consumer, ListenerRegistry.Event {
    public final Object a;

    public s0_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final void accept(Object eventDispatcher) {
        DefaultDrmSession.a((Exception) this.a, (DrmSessionEventListener.EventDispatcher) eventDispatcher);
    }

    @Override
    public final Object get() {
        return BidMachine.g((String) this.a);
    }

    @Override
    public final void invoke(Object listener) {
        ConfigHolder configHolder = (ConfigHolder) this.a;
        ((PlayerApi.Listener) listener).onConfigChanged(configHolder);
    }
}
