package recentapptasks;

import ora.lib.recentapp.ui.presenter.RecentAppMainPresenter;

/**
 * Reads foreground time in the range off the main thread and publishes both the per-app totals
 * and the individual foreground stretches to the presenter.
 */
public final class LoadScreenTimeTask implements Runnable {
    public final RecentAppMainPresenter presenter;
    public final long startTime;
    public final long endTime;

    public LoadScreenTimeTask(RecentAppMainPresenter presenter, long startTime, long endTime) {
        this.presenter = presenter;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        if (presenter.model == null) {
            return;
        }
        presenter.screenTimeLiveData.postValue(presenter.model.loadScreenTime(startTime, endTime));
        presenter.appItemsLiveData.postValue(presenter.model.loadUsageRecords(startTime, endTime));
    }
}
