/*
 * Supplies an identifier suspend-style: returns it directly or the suspended marker, later
 * completing the given continuation.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserIdentifierProvider {
    @Nullable
    Object getIdentifier(@NotNull ContinuationImpl completion);
}
