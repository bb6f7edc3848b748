/*
 * Declares a one-argument function type whose invoke maps a P1 to an R.
 */
package functions;

import kotlin.Function;

public interface UnaryFunction<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
