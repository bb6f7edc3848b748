package contract;

import mvp.Presenter;
import mvpview.MvpView;

/**
 * What the main screen asks of its presenter.
 */
public interface MainContract extends Presenter {
    void startScan();

    void cancelScan();

    void scheduleBackgroundJobs(MvpView mvpView);
}
