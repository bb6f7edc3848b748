package com.applovin.impl;

import app.analytics.BaseTrackHandler;

import ora.lib.junkclean.ui.presenter.PrepareScanJunkPresenter;

/**
 * Main thread task by type: 1 marks an analytics back end initialized and sends the events queued
 * before that, 3 tells the junk scan preparation presenter that its scan was cancelled.
 */
public final class FlushTrackEventsOrScanCancelledTask implements Runnable {
    public final Object target;
    public final int type;

    public FlushTrackEventsOrScanCancelledTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 1: {
                BaseTrackHandler trackHandler = (BaseTrackHandler) target;
                // Taken under the same lock as track(), so no event is queued after this drain.
                synchronized (trackHandler) {
                    trackHandler.initialized.set(true);
                    for (BaseTrackHandler.PendingEvent event : trackHandler.pendingEvents) {
                        trackHandler.sendEvent(event.name, event.params);
                    }
                    trackHandler.pendingEvents.clear();
                }
                break;
            }
            default:
                ((PrepareScanJunkPresenter) target).onScanCancelled();
                break;
        }
    }
}
