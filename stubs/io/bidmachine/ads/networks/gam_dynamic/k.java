// Stand-in for the BidMachine GAM adapter's fullscreen load listener: with nothing loaded it relays nothing.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public class k<T> {
    public final UnifiedFullscreenAdCallback callback;
    public final j_2 adapter;

    public k(UnifiedFullscreenAdCallback callback, j_2 adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }
}
