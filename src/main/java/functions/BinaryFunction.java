package functions;

import coroutine.BaseFunction;

/**
 * Two-argument function whose invoke maps P1 and P2 to R.
 */
public interface BinaryFunction<P1, P2, R> extends BaseFunction<R> {
    R invoke(P1 p1, P2 p2);
}
