package contract;

import androidx.lifecycle.MutableLiveData;

/**
 * The recent apps presenter as its screen, fragments and sheets see it.
 */
public interface RecentAppViewModelHolder {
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
