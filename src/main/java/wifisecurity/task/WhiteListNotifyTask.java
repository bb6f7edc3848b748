/*
 * Runs one deferred step chosen by kind. Kind 0 shows the list of networks that WifiScanTask
 * gathered, and kinds 1 and 2 pass their objects to static helpers. Any other kind routes a native
 * ad presenter: a ready ad is consumed at once, and otherwise the presenter is pushed onto a
 * shared pending stack.
 */
package wifisecurity.task;

import ads.AdManager;
import ads.AdStackRegistry;

import com.google.android.gms.ads.AdValue;
import com.ironsource.gb_2;

import common.Logger;

import player.ui.ListView;

import java.util.ArrayList;

import mvp.BasePresenter;

import ora.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

// Runs one of several deferred actions, chosen by kind.
public final class WhiteListNotifyTask implements Runnable {
    public final Object target;

    public final Object payload;
    public final int kind;

    public WhiteListNotifyTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BasePresenter target = (WifiSecurityWhiteListPresenter) this.target;
                ArrayList payload = (ArrayList) this.payload;
                ListView listView = (ListView) target.view;
                // When the presenter's view is null, the list is dropped.
                if (listView != null) {
                    listView.showEntries(payload);
                    return;
                }
                return;
            }
            case 1:
                gb_2.a((gb_2) this.target, (String) this.payload);
                return;
            case 2:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e_2.c_2) this.target,
                        (AdValue) this.payload);
                return;
            default: {
                AdManager target = (AdManager) this.target;
                AdManager.NativeAdPresenter payload = (AdManager.NativeAdPresenter) this.payload;
                Logger logger = AdManager.logger;
                // A cancelled presenter is neither served nor queued.
                if (!payload.cancelled) {
                    if (target.nativeAdLoader.isAdReady()) {
                        logger.info("Native ad is ready, consume ad directly");
                        target.nativeAdLoader.consumeAd(payload);
                        return;
                    }
                    logger.info("Native ad is not ready, push presenter");
                    // Pushed onto the registry singleton's stack, so the most recently pushed
                    // presenter sits on top.
                    AdStackRegistry.getInstance().pendingPresenters.push(payload);
                }
                return;
            }
        }
    }

}
