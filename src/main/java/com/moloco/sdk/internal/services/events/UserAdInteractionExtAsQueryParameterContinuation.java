/*
 * Holds the suspended state of userAdInteractionExtAsQueryParameter in
 * CustomUserEventBuilderServiceImpl, so that method can pause and later resume where it stopped.
 */
package com.moloco.sdk.internal.services.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl", f = "CustomUserEventBuilderServiceImpl.kt", l = 52, m = "userAdInteractionExtAsQueryParameter")
public final class UserAdInteractionExtAsQueryParameterContinuation extends ContinuationImpl {
    /**
     * Resume label read by the owning method; its sign bit marks a call as a resume.
     */
    public int continuationState;

    public final CustomUserEventBuilderServiceImpl owner;
    public Object result;

    public String key;

    public UserAdInteractionExtAsQueryParameterContinuation(CustomUserEventBuilderServiceImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        continuationState |= Integer.MIN_VALUE;
        // Re-enters the owner method with this object, and the method reads its progress and the
        // stored result from here rather than from the other arguments.
        return owner.userAdInteractionExtAsQueryParameter(0L, null, null, this);
    }
}
