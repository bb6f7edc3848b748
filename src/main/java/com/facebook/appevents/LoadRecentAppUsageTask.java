package com.facebook.appevents;

import android.util.Pair;

import ora.lib.recentapp.ui.presenter.RecentAppMainPresenter;

/**
 * Worker task by type: 2 reads the per-app screen time of a range (b is the start and end pair)
 * and its usage records, and publishes them to the recent apps presenter (a).
 */
public final class LoadRecentAppUsageTask implements Runnable {
    public final int type;
    public final Object a;
    public final Object b;

    public LoadRecentAppUsageTask(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        RecentAppMainPresenter presenter = (RecentAppMainPresenter) a;
        Pair<Long, Long> range = (Pair<Long, Long>) b;
        if (presenter.model == null) {
            return;
        }
        presenter.appItemsLiveData.postValue(presenter.model.loadUsageRecords(range.first, range.second));
        presenter.screenTimeLiveData.postValue(presenter.model.loadScreenTime(range.first, range.second));
    }
}
