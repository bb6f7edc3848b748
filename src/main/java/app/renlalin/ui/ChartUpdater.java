/*
 * Rebuilds the usage bar chart of a RecentAppFragment from a list of UsageRecord items once accept
 * receives the presenter. It reads the selected duration type from the presenter's live data,
 * picks an x-axis formatter, and turns records into BarEntry points: per day for types 4 and 5,
 * per hour of day for 2 and 3, and per minute for type 1. Hour and minute buckets come from
 * CollectionUtils2.reduce with HourBucketAccumulator, DurationSumReducer and
 * MinuteUsageAccumulator. An empty result clears and hides the chart; otherwise a fresh data set
 * replaces the chart data before the redraw.
 */
package app.renlalin.ui;

import android.view.View;

import com.github.mikephil.charting.data.BarEntry;

import io.bidmachine.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import chartdata.TrafficBarData;
import chartdata.TrafficDataSet;
import contract.RecentAppViewModelHolder;
import java.util.function.Consumer;
import model.UsageRecord;
import util.CollectionUtils2;

public final class ChartUpdater implements Consumer {
    public final RecentAppFragment fragment;
    public final List usageList;

    public ChartUpdater(RecentAppFragment fragment, List usageList) {
        this.fragment = fragment;
        this.usageList = usageList;
    }

    @Override
    public void accept(Object o) {
        final RecentAppFragment fragment = this.fragment;
        final List usageList = this.usageList;

        RecentAppViewModelHolder presenter =
                (RecentAppViewModelHolder) o;

        // requireNonNull throws if the duration type live data has no value yet, so accept must
        // only run after that value is set.
        int sortType =
                Objects.requireNonNull(
                        (Integer) presenter.getUsageDurationTypeLiveData().getValue());

        List<BarEntry> barEntries = new ArrayList<>();
        switch (sortType) {
            // Any other type leaves barEntries empty, which clears and hides the chart below.
            default:
                // Do nothing
                break;
            case 4:
            case 5:
                // Last 31 days, one bar per day
                final long currTime = System.currentTimeMillis();
                // start lies 31 days before now, and every x value below counts days from that
                // point.
                final long start = (currTime - 2678400000L);
                fragment.usageChart.getXAxis().setValueFormatter(new DayValueFormatter(start));
                for (Object o2 : usageList) {
                    UsageRecord v = (UsageRecord) o2;
                    // x is the rounded number of days since start; for example, a record beginning
                    // 2.6 days after start gets x = 3.
                    float index = Math.round((v.startTime - start) * 1f / 8.64E7F);
                    barEntries.add(
                            new BarEntry(index, v.duration));
                }
                break;
            case 2:
            case 3:
                // One bar per hour of day
                fragment.usageChart.getXAxis().setValueFormatter(new HourAxisFormatter());

                HashMap<Integer, List<UsageRecord>> hourBucket =
                        (HashMap<Integer, List<UsageRecord>>) CollectionUtils2.reduce(
                                usageList,
                                new HashMap<Integer, List<UsageRecord>>(),
                                new HourBucketAccumulator());
                // Missing hours 0 to 23 get empty lists only when at least one record exists, so
                // empty input keeps the chart hidden instead of showing 24 zero bars.
                if (!hourBucket.isEmpty()) {
                    for (int i = 0; i < 24; i++) {
                        if (!hourBucket.containsKey(i)) {
                            hourBucket.put(i, Collections.emptyList());
                        }
                    }
                }

                // Each hour's bar height is the sum of durations in its bucket; a filled-in empty
                // list reduces to 0.
                for (Map.Entry<Integer, List<UsageRecord>> entry : hourBucket.entrySet()) {
                    float index = entry.getKey();
                    float value =
                            ((Long) CollectionUtils2.reduce(
                                    entry.getValue(),
                                    (Long) 0L,
                                    new DurationSumReducer())).longValue();
                    barEntries.add(new BarEntry(index, value));
                }
                break;
            case 1:
                // Last hour, one bar per minute
                fragment.usageChart.getXAxis().setValueFormatter(new MinuteValueFormatter());

                HashMap<Long, Integer> minuteUsageMap =
                        (HashMap<Long, Integer>) CollectionUtils2.reduce(
                                usageList,
                                new HashMap<Long, Integer>(),
                                new MinuteUsageAccumulator());

                // As with hours, zero-filling only happens when some minute has usage; the filled
                // keys run from an hour ago up to, but not including, the current minute.
                if (!minuteUsageMap.isEmpty()) {
                    long startMinuteTime =
                            (System.currentTimeMillis() - 3600000L) / 1000 / 60;
                    long endMinuteTime =
                            System.currentTimeMillis() / 1000 / 60;

                    for (long i = startMinuteTime; i < endMinuteTime; i++) {
                        if (!minuteUsageMap.containsKey(i)) {
                            minuteUsageMap.put(i, 0);
                        }
                    }
                }
                for (Map.Entry<Long, Integer> entry : minuteUsageMap.entrySet()) {
                    // Keys are minutes since the epoch; multiplying back gives milliseconds, and x
                    // becomes the local minute of day, so 14:05 gives 14 * 60 + 5 = 845.
                    long time = entry.getKey() * 60 * 1000;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int hourValue = hour * 60;

                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time);
                    int minute = calendar.get(Calendar.MINUTE);

                    int minuteValue = hourValue + minute;
                    barEntries.add(new BarEntry(minuteValue, entry.getValue()));
                }
                // HashMap iteration gives no set order, so entries are sorted by x before they
                // reach the data set.
                barEntries.sort(new BarEntryComparator());
                break;
        }

        if (barEntries.isEmpty()) {
            fragment.usageChart.clear();
            fragment.usageChart.setVisibility(View.GONE);
        } else {
            fragment.usageChart.setVisibility(View.VISIBLE);
            TrafficDataSet barDataSet = new TrafficDataSet(barEntries);
            barDataSet.setColor(fragment.getResources().getColor(R.color.colorPrimary));
            barDataSet.drawValues = false;

            List dataSets = Collections.singletonList(barDataSet);
            TrafficBarData barData = new TrafficBarData(0);
            // Every bound starts at the opposite extreme before dataSets is assigned and
            // notifyDataChanged runs, so any real entry value replaces it.
            barData.yMax = -Float.MAX_VALUE;
            barData.yMin = Float.MAX_VALUE;
            barData.xMax = -Float.MAX_VALUE;
            barData.xMin = Float.MAX_VALUE;
            barData.leftAxisMax = -Float.MAX_VALUE;
            barData.leftAxisMin = Float.MAX_VALUE;
            barData.rightAxisMax = -Float.MAX_VALUE;
            barData.rightAxisMin = Float.MAX_VALUE;
            barData.dataSets = dataSets;
            barData.notifyDataChanged();
            // A width of 0.85 x units leaves a 0.15 gap between neighbouring bars that sit one
            // unit apart.
            barData.barWidth = 0.85f;
            fragment.usageChart.setData(barData);
        }

        // These run for both the empty and the filled result.
        fragment.usageChart.setFitBars(true);
        fragment.usageChart.f();
        fragment.usageChart.invalidate();
    }
}
