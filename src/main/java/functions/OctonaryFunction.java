/*
 * Declares a function type whose apply takes eight arguments, one typed as c_2 from an SDK model
 * package, and returns Object.
 */
package functions;

import kotlin.Function;

public interface OctonaryFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R> {
    Object apply(Object executor, Object openMeasurementTracker, com.moloco.sdk.internal.ortb.model.c_2 bidResponse, Object storage, Object bannerProxy, Object displayManager, Object o1, Object omsdkManager);
}
