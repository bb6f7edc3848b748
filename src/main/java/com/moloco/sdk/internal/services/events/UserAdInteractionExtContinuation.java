/*
 * Stores what userAdInteractionExt needs across its suspension points: the event service, up to
 * three built events, the timestamp and the ad interaction, plus the resume label and the last
 * result. invokeSuspend writes the result and re-enters the method with this object, so it
 * continues from the saved label instead of starting over.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.UserEventProto;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl", f = "CustomUserEventBuilderServiceImpl.kt", l = 67, m = "userAdInteractionExt")
public final class UserAdInteractionExtContinuation extends ContinuationImpl {
    /**
     * This field and the other event, timestamp and interaction fields are filled by the owner
     * method before it suspends and read back when it resumes.
     */
    public CustomUserEventBuilderServiceImpl eventService;
    public UserEventProto.Event firstEvent;
    public Object result;
    public UserEventProto.Event secondEvent;
    public long timestamp;
    public CustomUserEventBuilderService.AdInteraction adInteraction;

    public UserEventProto.Event thirdEvent;
    public int continuationState;
    public final CustomUserEventBuilderServiceImpl owner;

    public UserAdInteractionExtContinuation(CustomUserEventBuilderServiceImpl owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags the state machine as being resumed.
        continuationState |= Integer.MIN_VALUE;
        return owner.userAdInteractionExt(0L, null, this);
    }
}
