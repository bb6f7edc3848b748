/*
 * Declares a four-argument function type whose apply returns R from typed parameters.
 */
package functions;

import kotlin.Function;

public interface QuaternaryFunction<P1, P2, P3, P4, R> extends Function<R> {
    R apply(P1 p1, P2 p2, P3 p3, P4 p4);
}
