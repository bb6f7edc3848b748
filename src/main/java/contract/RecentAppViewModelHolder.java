package contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import mvpview.MvpView;

/**
 * The screen as its presenter sees it.
 */
public interface RecentAppViewModelHolder extends MvpView {
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void setSelectedRange(int range);

    void setDayRange(int range);

    /** The launch statistics' duration, chosen in the duration sheet. */
    default void applyPrimaryDuration(int duration) {
        setSelectedRange(duration);
    }

    /** The usage statistics' duration, chosen in the duration sheet. */
    default void applySecondaryDuration(int duration) {
        setDayRange(duration);
    }

    /** The launch statistics' duration type. */
    MutableLiveData getSelectedRange();

    /** The usage statistics' duration type. */
    MutableLiveData getDayRange();

    /** How often each app was launched. */
    MutableLiveData getLaunches();

    /** The usage records of the apps. */
    MutableLiveData getAppItems();

    /** How long each app was used. */
    MutableLiveData getScreenTimeItems();

    /** Loads the launch statistics for the launch duration. */
    void loadData();

    /** Loads the usage statistics for the usage duration. */
    void refreshScreenTimes();

    default MutableLiveData getLaunchDurationTypeLiveData() {
        return getSelectedRange();
    }

    default MutableLiveData getUsageDurationTypeLiveData() {
        return getDayRange();
    }

    default MutableLiveData getLaunchTotalsLiveData() {
        return getLaunches();
    }

    default MutableLiveData getUsageRecordsLiveData() {
        return getAppItems();
    }

    default MutableLiveData getAppUsagesLiveData() {
        return getScreenTimeItems();
    }

    default void loadAppLaunches() {
        loadData();
    }

    default void loadAppUsages() {
        refreshScreenTimes();
    }
}
