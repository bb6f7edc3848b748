/*
 * Runs one of several deferred jobs chosen by an integer kind, and each job casts the shared
 * target to the type it expects. Kind 0 shows a pre-scan ad, 1 starts a presenter, 2 starts the
 * toolbar service, and 3 loads the last day of app usage. Any other value hands the target to
 * t1_2. A kind paired with the wrong target type throws ClassCastException.
 */
package app.ui.callback;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import ads.ActivityCallbacks;

import com.applovin.impl.sdk.f0_2;
import com.inmobi.media.k;
import com.inmobi.media.t1_2;

import io.bidmachine.ToolbarStartCallback;

import java.util.Calendar;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ora.lib.appdiary.ui.presenter.TodayAppUsagePresenter;
import ora.lib.toolbar.service.ToolbarService;

import eo.ServiceStarter;

import toolbar.ToolbarManager;
import toolbar.ToolbarPermissions;

import usage.UsageLoader;

import usagemodel.UsageList;

public final class DeferredTaskRunnable implements Runnable {

    /**
     * Selects the branch in run, so it must match the real type of target.
     */
    public final int kind;

    public final Object target;

    public DeferredTaskRunnable(Object o, int k) {
        target = o;
        kind = k;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                final PrepareScanVirusActivity activity = (PrepareScanVirusActivity)target;
                // While the activity is paused the ad is not shown now; the work is queued through
                // runOnResumed to run once the activity resumes.
                if (activity.paused) {
                    activity.runOnResumed(new f0_2(activity, 2));
                } else {
                    activity.getIntent();
                    ActivityCallbacks.showAd(activity, "I_PreScanVirus",
                            new PreScanAdListener(activity));
                }
                break;
            case 1:
                final listholder.Holder holder = (listholder.Holder)target;
                final mvp.BasePresenter presenter =
                        ((mvp.BasePresenter)holder.inner.outer.presenter);
                if (presenter != null) {
                    presenter.start();
                }
                break;
            case 2:
                final ToolbarManager request = (ToolbarManager)target;
                final Context context2 = request.context;
                // Without the permission nothing is started and no callback fires.
                if (ToolbarPermissions.isGranted(context2)) {
                    final Intent intent = new Intent(context2,
                            ToolbarService.class);
                    ServiceStarter.getInstance(context2).start(intent,
                            true, false, new ToolbarStartCallback(request));
                }
                break;
            case 3:
                final TodayAppUsagePresenter presenter2 = (TodayAppUsagePresenter)target;
                final UsageLoader loader = presenter2.usageLoader;
                final UsageList list = new UsageList();
                final Calendar calendar = Calendar.getInstance();
                // The start time is exactly one day back from now. For example, at 10:00 the
                // window begins at 10:00 the day before and ends at the current time.
                calendar.add(Calendar.DATE, -1);
                final Context context3 = loader.context;
                final UsageStatsManager usageStatsManager =
                        (UsageStatsManager)context3.getSystemService("usagestats");
                // When the stats service is missing, the empty list is still posted below, so the
                // presenter gets a result either way.
                if (usageStatsManager == null) {
                    UsageLoader.LOG.d("Fail to get UsageStatsManager", null);
                } else {
                    UsageLoader.addUsageStats(context3, list,
                            usageStatsManager.queryUsageStats(0, calendar.getTimeInMillis(),
                                    System.currentTimeMillis()));
                }
                presenter2.handler.post(new deferred.UsageTask(3, presenter2, list));
                break;
            default:
                t1_2.b((k)target);
                break;
        }
    }
}
