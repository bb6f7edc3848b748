/*
 * Loads rewarded fullscreen ads. load builds a listener that wraps the callback and this adapter,
 * keeps it for getPresentListener, and passes it to the network's rewarded load; onDestroy clears
 * it before the base cleanup runs.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;
import io.bidmachine.unified.UnifiedMediationParams;

public class p_2 extends j_2 {

    /**
     * Null before the first load and after onDestroy; each load replaces it with a new instance.
     */
    z_2 listener;

    public p_2(m_2 params) {
        super(params);
    }

    @Override
    public InternalFullscreenAdPresentListener getPresentListener() {
        return listener;
    }

    @Override
    public void load(ContextProvider contextProvider,
                        UnifiedFullscreenAdCallback callback,
                        UnifiedFullscreenAdRequestParams requestParams,
                        UnifiedMediationParams mediationParams,
                        NetworkAdUnit adUnit) throws Throwable {
        listener = new a_2(callback, this);
        gamNetwork.loadRewarded(adUnit, (a_2) listener);
    }

    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }

    /**
     * Has no code of its own; implementing z_2 lets it be stored in listener and returned as the
     * present listener.
     */
    public static final class a_2 extends k<InternalRewardedAd> implements z_2 {
        public a_2(UnifiedFullscreenAdCallback callback, j_2 adapter) {
            super(callback, adapter);
        }
    }

}
