/*
 * Declares a three-argument function type whose invoke returns R from typed parameters.
 */
package functions;

import kotlin.Function;

public interface TernaryFunction<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
