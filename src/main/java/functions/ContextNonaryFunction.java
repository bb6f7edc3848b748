/*
 * Declares a function type whose apply takes a Context plus eight fixed Object, Integer and
 * NullaryFunction arguments and returns Object, not its type parameters.
 */
package functions;

import android.content.Context;
import kotlin.Function;

public interface ContextNonaryFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {
    Object apply(Context context, Object decoration, Integer currentContentPadding, Object arrangement, Object alignment, NullaryFunction textAlign, Object native1, Object p9, Object adContent);
}
