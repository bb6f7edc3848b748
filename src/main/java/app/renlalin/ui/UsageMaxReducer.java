/*
 * Reducer step keeping the larger of the running Long and one app's usageTime; starting from 0L
 * gives the maximum usage.
 */
package app.renlalin.ui;

import model.AppUsageInfo;

import java.util.function.BiFunction;

public final class UsageMaxReducer implements BiFunction {
    @Override
    public Object apply(Object o1, Object o2) {
        final Long max = (Long) o1;
        AppUsageInfo usage = (AppUsageInfo) o2;
        return Math.max(max, usage.usageTime);
    }
}
