/*
 * Holds the recent-app screen's state in LiveData and loads it on the shared AppExecutors pool.
 * There are two separate range selectors. selectedRangeLiveData drives loadData, which starts the
 * launch and screen-time tasks over one time window. dayRangeLiveData drives refreshScreenTimes.
 * Both ranges start at 2 and every list starts empty, so observers see non-null values before any
 * load completes.
 */
package ora.lib.recentapp.ui.presenter;

import model.UsageRecord;
import model.AppLaunchInfo;
import model.AppUsageInfo;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.appevents.LoadRecentAppUsageTask;

import im.AppExecutors;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mvpview.MvpView;

import recentappdata.RecentAppModel;

import contract.RecentAppViewModelHolder;
import recentappcontract.RecentAppMainView;

import recentapptasks.LoadLaunchesTask;
import recentapptasks.LoadScreenTimeTask;

import mvppresenter.BasePresenter;

public class RecentAppMainPresenter extends BasePresenter implements RecentAppViewModelHolder {
    @Override
    public final MutableLiveData getAppItems() {
        return this.appItemsLiveData;
    }

    @Override
    public final MutableLiveData getLaunches() {
        return this.launchesLiveData;
    }

    @Override
    public final void loadData() {
        // RecentAppModel.getTimeRange turns the range into start and end times. Both tasks get
        // that window and run in parallel, so their results may arrive in either order.
        Object obj = this.selectedRangeLiveData.getValue();
        Integer num = (Integer) obj;
        Pair<Long, Long> pairA = RecentAppModel.getTimeRange(num);
        long startTime = pairA.first;
        long endTime = pairA.second;
        ThreadPoolExecutor executor = AppExecutors.executor;
        executor.execute(new LoadLaunchesTask(this, startTime, endTime));
        executor.execute(new LoadScreenTimeTask(this, startTime, endTime));
    }

    @Override
    public final MutableLiveData getDayRange() {
        return this.dayRangeLiveData;
    }

    @Override
    public final void setDayRange(int i) {
        // LiveData.setValue must run on the main thread; changing the range alone starts no
        // reload.
        this.dayRangeLiveData.setValue(i);
    }

    @Override
    public final void refreshScreenTimes() {
        Object obj = this.dayRangeLiveData.getValue();
        Integer num = (Integer) obj;
        Pair<Long, Long> pairA = RecentAppModel.getTimeRange(num);
        // Uses the day range rather than the selected range, so the two selectors can yield
        // different windows.
        AppExecutors.executor.execute(new LoadRecentAppUsageTask(2, this, pairA));
    }

    @Override
    public final void attachView(MvpView view) {
        // Each attached view gets a new RecentAppModel built from its context.
        this.model = new RecentAppModel(((RecentAppMainView) view).getContext());
    }

    public RecentAppModel model;
    public final MutableLiveData<Integer> dayRangeLiveData = new MutableLiveData<>(2);
    public final MutableLiveData<Integer> selectedRangeLiveData = new MutableLiveData<>(2);
    public final MutableLiveData<List<AppLaunchInfo>> launchesLiveData = new MutableLiveData<>(Collections.EMPTY_LIST);
    public final MutableLiveData<List<AppUsageInfo>> screenTimeLiveData = new MutableLiveData<>(Collections.EMPTY_LIST);
    public final MutableLiveData<List<UsageRecord>> appItemsLiveData = new MutableLiveData<>(Collections.EMPTY_LIST);

    @Override
    public final MutableLiveData getSelectedRange() {
        return this.selectedRangeLiveData;
    }

    @Override
    public final MutableLiveData getScreenTimeItems() {
        return this.screenTimeLiveData;
    }

    @Override
    public final void setSelectedRange(int range) {
        this.selectedRangeLiveData.setValue(range);
    }
}
