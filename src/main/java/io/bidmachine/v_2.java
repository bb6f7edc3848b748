/*
 * Holds one object, a, for three callbacks: running a deferred ad action's callback, passing a
 * BMError and a callback to m_2.d_2.l, and sending an AdResult's payload to onPayload rather than
 * to onPayloadChanged.
 */
package io.bidmachine;

import adflow.DeferredAdAction;

import adkit.AdLoader;

import io.bidmachine.utils.BMError;

import playback.PlaybackController;
import playerevents.ListenerRegistry;

import results.AdResult;

public final class v_2 implements Executable, ListenerRegistry.Callback, AdLoader.AdCallback {
    public final Object a;

    public v_2(Object o) {
        a = o;
    }

    @Override
    public void onCompleted() {
        ((DeferredAdAction) a).callback.run();
    }

    @Override
    public void execute(Object o) {
        m_2.d_2.l((BMError) a, (AdProcessCallback) o);
    }

    @Override
    public void invoke(Object o) {
        AdResult result = (AdResult) this.a;
        ((PlaybackController.MetadataOutput) o).onPayload(result.payload);
    }
}
