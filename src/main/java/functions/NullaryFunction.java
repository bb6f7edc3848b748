/*
 * Declares a function type that takes no arguments and returns R from invoke.
 */
package functions;

import kotlin.Function;

public interface NullaryFunction<R> extends Function<R> {
    R invoke();
}
