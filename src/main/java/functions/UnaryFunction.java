package functions;

import coroutine.BaseFunction;

/**
 * One-argument function whose invoke maps a P1 to an R.
 */
public interface UnaryFunction<P1, R> extends BaseFunction<R> {
    R invoke(P1 p1);
}
