package com.applovin.impl.sdk.ad;

import cleanertask.WhatsAppCleanTask;

import fenbevex.view.ProgressView;

import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerMainPresenter;

/** By type: 6 hands the number of WhatsApp files the clean deleted to the cleaner's main view. */
public final class WhatsAppCleanResultListener implements WhatsAppCleanTask.Listener {
    public final Object target;
    public final int type;

    public WhatsAppCleanResultListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onCleanCompleted(int deletedCount) {
        switch (type) {
            default:
                ProgressView view = ((WhatsAppCleanerMainPresenter) target).view;
                if (view == null) {
                    return;
                }
                view.showCleanResult(deletedCount);
                break;
        }
    }
}
