package com.applovin.impl.sdk;

import ads.ActivityCallbacks;

import app.ui.callback.PreScanAdListener;

import applock.monitor.TaskInfo;
import applock.monitor.TopTaskMonitor;

import billing.BillingManager;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Task by type: 1 polls the app in front for the app lock monitor and posts it when it changed, 2
 * shows the pre-scan ad once the virus scan preparation screen is back in front, 3 tells a product
 * query callback that the query succeeded.
 */
public final class f0_2 implements Runnable {
    public final Object target;
    public final int type;

    public f0_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 1: {
                TopTaskMonitor monitor = (TopTaskMonitor) target;
                TaskInfo taskInfo = monitor.getTopTask();
                if (taskInfo == null || taskInfo.packageName.equals(monitor.currentPackage)) {
                    return;
                }
                monitor.currentPackage = taskInfo.packageName;
                EventBus.getDefault().post(taskInfo);
                break;
            }
            case 2: {
                PrepareScanVirusActivity activity = (PrepareScanVirusActivity) target;
                ActivityCallbacks.showAd(activity, "I_PreScanVirus", new PreScanAdListener(activity));
                break;
            }
            default:
                ((BillingManager.QueryCallback) target).onSuccess();
                break;
        }
    }
}
