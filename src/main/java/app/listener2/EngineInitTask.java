/*
 * A Runnable that branches on kind. For kind 0 on an InitEngineActivity, if an interstitial should
 * be shown for "I_InitEngine" but is not ready yet, it calls waitForEngine again with one retry
 * fewer. Otherwise it completes initialisation with the same AdInfo. Any other kind passes target,
 * payload and retryCount to M1.a.
 */
package app.listener2;

import com.inmobi.media.M1;
import com.inmobi.media.ec_2;

import ads.AdManager;
import adtype.AdType;
import model.AdInfo;
import log.Logger;
import ora.lib.main.ui.activity.InitEngineActivity;

public final class EngineInitTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int retryCount;

    /**
     * The parameter order (target, retryCount, kind, payload) differs from the field order, so
     * callers must follow the parameters.
     */
    public EngineInitTask(Object target, int retryCount, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int retryCount = this.retryCount;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                final InitEngineActivity activity = (InitEngineActivity) target;
                AdInfo adInfo = (AdInfo) payload;
                Logger logger = InitEngineActivity.logger;

                if (AdManager.getInstance().shouldShow(AdType.Interstitial, "I_InitEngine") && !AdManager.getInstance().isInterstitialReady()) {
                    // Example: retryCount 3 leads to waitForEngine(adInfo, 2), and what happens
                    // when the count runs out is decided there.
                    retryCount--;
                    activity.waitForEngine(adInfo, retryCount);
                } else {
                    activity.completeInit(adInfo);
                }
                return;
            }
            default: {
                M1.a((M1) target, (ec_2) payload, retryCount);
                return;
            }
        }
    }
}
