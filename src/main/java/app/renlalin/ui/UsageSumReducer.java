/*
 * Reducer step adding one app's usageTime to a running Long total and returning it boxed; starting
 * from 0L gives the sum.
 */
package app.renlalin.ui;

import model.AppUsageInfo;

import java.util.function.BiFunction;

public final class UsageSumReducer implements BiFunction {
    @Override
    public Object apply(Object o1, Object o2) {
        final long sum = (Long) o1;
        AppUsageInfo usage = (AppUsageInfo) o2;
        return sum + usage.usageTime;
    }
}
