/*
 * Declares one call that takes a coroutine continuation and returns a nullable result object.
 */
package compose.relocation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScrollRequester {
    @Nullable
    Object requestRect(@NotNull ContinuationImpl continuation);
}
