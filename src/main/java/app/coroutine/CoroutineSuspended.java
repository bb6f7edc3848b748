/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker, the value a suspending call returns to signal that
 * it has suspended.
 */
package app.coroutine;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;

public final class CoroutineSuspended {
  @NotNull
  public static final CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
}
