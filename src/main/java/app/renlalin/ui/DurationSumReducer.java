/*
 * Reducer step that adds one UsageRecord's duration to a running Long total; starting from 0L
 * gives the sum.
 */
package app.renlalin.ui;

import model.UsageRecord;

import java.util.function.BiFunction;

public final class DurationSumReducer implements BiFunction {
    @Override
    public Object apply(Object o1, Object o2) {
        final Long max = (Long) o1;
        UsageRecord usage = (UsageRecord) o2;
        return max + usage.duration;
    }
}
