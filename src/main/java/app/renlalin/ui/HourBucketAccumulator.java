package app.renlalin.ui;

import model.UsageRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Groups usage records by the local hour of day of their start time. A record that runs past the
 * hour is counted fully in its start hour.
 */
public final class HourBucketAccumulator implements BiFunction {
    @Override
    public Object apply(Object o, Object o2) {
        HashMap<Integer, List<UsageRecord>> sum = (HashMap<Integer, List<UsageRecord>>) o;
        UsageRecord v = (UsageRecord) o2;
        long start = v.startTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        List<UsageRecord> list = sum.get(hour);
        // Creates the bucket on the first record for that hour. The same map is changed and
        // returned.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(v);
        sum.put(hour, list);
        return sum;
    }
}
