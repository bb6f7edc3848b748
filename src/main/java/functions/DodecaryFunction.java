/*
 * Declares a function type with twelve parameter types and a result type, with no methods.
 */
package functions;

import kotlin.Function;

public interface DodecaryFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends Function<R> {
}
