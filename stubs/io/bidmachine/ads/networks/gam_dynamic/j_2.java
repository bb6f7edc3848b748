// Stand-in for the BidMachine GAM fullscreen adapter base: its network loads nothing.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;
import io.bidmachine.unified.UnifiedMediationParams;

public abstract class j_2 {
    public final GamNetwork gamNetwork = new GamNetwork();

    public j_2(m_2 params) {
    }

    public abstract InternalFullscreenAdPresentListener getPresentListener();

    public abstract void load(ContextProvider contextProvider, UnifiedFullscreenAdCallback callback,
                              UnifiedFullscreenAdRequestParams requestParams,
                              UnifiedMediationParams mediationParams, NetworkAdUnit adUnit) throws Throwable;

    public void onDestroy() {
    }

    /** The GAM network the adapter loads through. */
    public static final class GamNetwork {

        public void loadRewarded(NetworkAdUnit adUnit, z_2 listener) {
        }
    }
}
