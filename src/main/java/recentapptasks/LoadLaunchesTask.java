package recentapptasks;

import ora.lib.recentapp.ui.presenter.RecentAppMainPresenter;

/** Counts app launches in the range off the main thread and publishes them to the presenter. */
public final class LoadLaunchesTask implements Runnable {
    public final RecentAppMainPresenter presenter;
    public final long startTime;
    public final long endTime;

    public LoadLaunchesTask(RecentAppMainPresenter presenter, long startTime, long endTime) {
        this.presenter = presenter;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        if (presenter.model == null) {
            return;
        }
        presenter.launchesLiveData.postValue(presenter.model.loadLaunches(startTime, endTime));
    }
}
