/*
 * Declares a function type whose apply takes six fixed arguments, including a Compose Composer,
 * and returns Object rather than its type parameters.
 */
package functions;

import androidx.compose.runtime.Composer;
import kotlin.Function;

public interface SeptenaryFunction<P1, P2, P3, P4, P5, P6, P7, R> extends Function<R> {
    Object apply(Boolean isInstanceOrCurrentThrowable, Object throwable, Object coroutine_suspended, Object previousOrResolved, Composer composer, Integer changed);
}
