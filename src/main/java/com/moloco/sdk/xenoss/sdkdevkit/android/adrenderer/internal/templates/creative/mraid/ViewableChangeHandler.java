/*
 * Suspendable callback that turns a Boolean viewability value into a JavaScript call on the hub's
 * bridge. invoke unboxes the argument and has create copy it into a new handler's isViewable
 * field. It then runs invokeSuspend on that copy, which builds the script text and hands it to
 * executeJs.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Forwards viewability changes to the MRAID bridge
@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.MraidCommunicationHubImpl$startListeningToVisualMetricsChanges$1", f = "MraidCommunicationHub.kt", l = {}, m = "invokeSuspend")
public final class ViewableChangeHandler extends SuspendLambda implements Function2 {
    public boolean isViewable;
    public final MraidCommunicationHubImpl hub;

    public ViewableChangeHandler(MraidCommunicationHubImpl hub, Continuation<? super ViewableChangeHandler> continuation) {
        super(2, (Continuation) continuation);
        this.hub = hub;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        ViewableChangeHandler handler = new ViewableChangeHandler(hub, (Continuation) completion);
        // Unboxing into the primitive field throws NullPointerException if the argument is null.
        handler.isViewable = (Boolean) o;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Boolean viewable = (Boolean) o;
        // This unboxing throws NullPointerException on a null argument before any handler is
        // created.
        viewable.booleanValue();
        return ((ViewableChangeHandler) (Object) create(viewable, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        boolean isViewable = this.isViewable;
        MraidBridge bridge = hub.bridge;
        // Throws NullPointerException when the hub's bridge is null, so no script is built in that
        // case.
        bridge.getClass();
        // Concatenating a boolean gives "true" or "false", so the script is exactly
        // mraidbridge.setIsViewable(true) or mraidbridge.setIsViewable(false).
        bridge.executeJs("mraidbridge.setIsViewable(" + isViewable + ")");
        return Unit.INSTANCE;
    }
}
