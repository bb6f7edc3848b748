/*
 * Holds the suspended state of a bringIntoView call on BringIntoViewRequesterImpl: saved
 * arguments, a Bounds value, a resume label and flags, with the caller's continuation passed to
 * the base class. Resuming stores the result and calls impl.bringIntoView again with this same
 * object.
 */
package compose.relocation;

import continuations.ContinuationBase;
import continuations.SuspendMetadata;

import geometry.Bounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuspendMetadata(c = "androidx.compose.foundation.relocation.BringIntoViewRequesterImpl", f = "BringIntoViewRequester.kt", l = 121, m = "bringIntoView")
public final class BringIntoViewContinuation extends ContinuationBase {

    public Object[] savedArgs;

    public Object result;

    public Bounds requester;

    public int label;
    public int pendingState;
    public int resultFlags;

    public final BringIntoViewRequesterImpl impl;

    public BringIntoViewContinuation(BringIntoViewRequesterImpl impl, ContinuationBase continuation) {
        super(continuation);
        this.impl = impl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the top bit of resultFlags on each resume and keeps the lower bits as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.impl.bringIntoView(this);
    }
}
