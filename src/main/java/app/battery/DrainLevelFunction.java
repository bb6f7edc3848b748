/*
 * Stream mapper that maps a BatterySample to its current reading, boxed as a Float.
 */
package app.battery;

import app.battery.model.BatterySample;

import java.util.function.Function;

public final class DrainLevelFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return Float.valueOf(((BatterySample) obj).current);
    }
}
