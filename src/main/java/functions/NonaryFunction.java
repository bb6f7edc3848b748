/*
 * Declares a function type whose apply takes fixed Boolean, Comparable, Modifier2, Composer and
 * Integer arguments and returns Object rather than its type parameters.
 */
package functions;

import app.coroutine.Modifier2;
import kotlin.Function;
import androidx.compose.runtime.Composer;

public interface NonaryFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends Function<R> {
    Object apply(Boolean p1, Boolean p2, Object p3, Object p4, Boolean p5, Comparable p6, Modifier2 p7, Composer p8, Integer p9);
}
