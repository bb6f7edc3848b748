/*
 * Reducer step that spreads one UsageRecord's duration over the minutes it covers, keyed by
 * minutes since the epoch, and adds milliseconds to each minute with a cap of 60000. The first
 * minute only gets the seconds left after the start second; for example, 90 s starting at second
 * 40 adds 20000, then 60000, then 10000 to three consecutive minutes. A zero or negative duration
 * adds nothing.
 */
package app.renlalin.ui;

import model.UsageRecord;

import java.util.Calendar;
import java.util.HashMap;
import java.util.function.BiFunction;

public final class MinuteUsageAccumulator implements BiFunction {
    @Override
    public Object apply(Object o, Object o2) {
        HashMap<Long, Integer> sum = (HashMap<Long, Integer>) o;
        UsageRecord v = (UsageRecord) o2;
        long duration = v.duration;
        long start = v.startTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        int second = calendar.get(Calendar.SECOND);
        long startMinuteTime = start / 1000 / 60;
        while (duration > 0) {
            Integer value = sum.get(startMinuteTime);
            if (value == null) {
                value = 0;
            }

            int minuteValue = 60 - second;

            if (minuteValue > (duration / 1000.0)) {
                sum.put(
                        startMinuteTime,
                        Math.min(60 * 1000, (int) (value + duration)));
                break;
            }
            sum.put(
                    startMinuteTime,
                    Math.min(60 * 1000, value + minuteValue * 1000));
            duration = duration - minuteValue * 1000L;
            second = 0;

            startMinuteTime = startMinuteTime + 1;
        }
        return sum;
    }
}
