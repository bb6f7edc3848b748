/*
 * Sentinel for "not yet computed", so that a computed null stays distinguishable.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

public final class UninitializedMarker {
  @NotNull
  public static final UninitializedMarker INSTANCE = new UninitializedMarker();
}
