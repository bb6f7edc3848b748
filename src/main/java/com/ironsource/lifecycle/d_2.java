package com.ironsource.lifecycle;

import android.os.Handler;
import android.os.Looper;

import billing.BillingManager;
import billing.DispatchRunnable;

import cleanermanager.RecycledFileManager;

import fenbevex.view.CleanUpView;

import java.util.ArrayList;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter;

import purchase.PurchaseResult;

/**
 * Task by type: 1 moves the antivirus screen on to its result after the interstitial once the
 * completion animation ended; 2 answers a purchases query that Play refused with no purchases
 * (target is the callback); 3 reads the recycle bin on a worker thread and shows it (target is
 * the presenter).
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int type;

    public d_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 1: {
                AntivirusMainActivity activity = (AntivirusMainActivity) target;
                activity.showInterstitialThen(activity::onResumeAction);
                break;
            }
            case 2:
                ((BillingManager.PurchasesCallback) target).onResult(new PurchaseResult(new ArrayList<>(), new ArrayList<>()));
                break;
            default: {
                FileRecycleBinPresenter presenter = (FileRecycleBinPresenter) target;
                CleanUpView view = (CleanUpView) presenter.mView;
                if (view == null) {
                    return;
                }
                ArrayList files = new RecycledFileManager(view.getContext()).getRecycledFiles();
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(1, presenter, files));
                break;
            }
        }
    }
}
