package compose.relocation;

import continuations.ContinuationBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending request that resumes through the given continuation.
 */
public interface ScrollRequester {
    @Nullable
    Object requestRect(@NotNull ContinuationBase continuation);
}
