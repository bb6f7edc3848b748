/*
 * Runs one of four unrelated jobs chosen by type, casting its two untyped arguments to match. Type
 * 0 hands the manager's product detail map to a SkuDetailsCallback. Type 1 restores a clean item
 * through a recycle bin presenter's manager. Type 2 either starts a native app-open screen or
 * records a show failure and finishes the landing activity. Any other value passes both arguments
 * to a static method of another class.
 */
package billing;

import com.google.firebase.perf.metrics.Trace;
import com.inmobi.media.q8_2;

import adconfig.AdConfig;
import ads.AdManager;
import adtype.AdType;
import appopen.AppOpenCallback;
import appopen.AppOpenListener;
import fenbevex.model.CleanItem;
import common.Logger;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.main.ui.activity.BackToFrontLandingActivity;
import ora.lib.swipeclean.ui.presenter.FenbeVexRecycleBinPresenter;
import app.core.RemoteConfig;

public final class TaskRunnable implements Runnable {

    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run. The runtime classes of first and second must match that branch's
     * casts.
     */
    public final int type;

    public TaskRunnable(int type, Object a, Object b) {
        this.type = type;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                BillingManager mgr = (BillingManager) this.first;
                SkuDetailsCallback cb = (SkuDetailsCallback) this.second;
                // The map object itself is passed, not a copy, so it may hold products from
                // earlier queries.
                cb.onSkuDetails(mgr.skuDetailsMap);
                return;

            case 1:
                FenbeVexRecycleBinPresenter presenter = (FenbeVexRecycleBinPresenter) this.first;
                CleanItem item = (CleanItem) this.second;
                presenter.manager.restoreItem(item);
                return;

            case 2:
                AppOpenListener outer = (AppOpenListener) this.first;
                Trace trace = (Trace) this.second;

                Logger logger = AdConfig.logger;
                // Both the remote flag and ad readiness must hold. Otherwise the fallback records
                // a show failure and finishes the landing activity.
                if (RemoteConfig.getInstance().getBoolean("ads", "NativeAppOpen", true)
                        && AdManager.getInstance().isReady()) {
                    NativeAppOpenActivity.start(outer.activity, "O_AppBackToFront",
                            new AppOpenCallback(outer, trace));
                } else {
                    AdManager adManager = AdManager.getInstance();
                    AdType adType = AdType.AppOpen;
                    String loadStatus;
                    // The failure reason separates an ad manager that is not initialised from one
                    // that is initialised but not ready.
                    if (!AdManager.getInstance().initialized) {
                        loadStatus = "not_init";
                    } else {
                        loadStatus = "not_ready";
                    }
                    // getClass only null-checks the ad manager before the static call.
                    adManager.getClass();
                    AdManager.trackShowFailed(adType, "O_AppBackToFront", loadStatus);
                    BackToFrontLandingActivity activity = outer.activity;
                    logging.Logger logger2 = BackToFrontLandingActivity.LOG;
                    // The landing activity is finished here directly, because no app-open screen
                    // is started on this path.
                    activity.finishAfterAdShown();
                }
                return;

            default:
                q8_2.a(this.first, (q8_2) this.second);
                return;
        }
    }
}
