/*
 * Holds the suspended state of UserTrackerServiceImpl.getIdentifier: two untyped saved values, the
 * resume label and the last result. invokeSuspend stores the result and calls getIdentifier again
 * with this object.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl", f = "UserTrackerService.kt", l = {48, 33, 36}, m = "getIdentifier")
public final class GetIdentifierContinuation extends ContinuationImpl {
    // Generic slots the owner fills before suspending and reads back when resumed; their real
    // types are set by getIdentifier.
    public Object firstValue;
    public Object secondValue;
    public int continuationState;
    public Object result;

    public final UserTrackerServiceImpl owner;

    public GetIdentifierContinuation(UserTrackerServiceImpl owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        continuationState |= Integer.MIN_VALUE;
        return owner.getIdentifier(this);
    }
}
