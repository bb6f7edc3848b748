package functions;

import coroutine.BaseFunction;

/**
 * Zero-argument function whose invoke takes nothing and returns R.
 */
public interface NullaryFunction<R> extends BaseFunction<R> {
    R invoke();
}
