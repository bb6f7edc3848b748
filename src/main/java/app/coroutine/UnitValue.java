/*
 * Single shared unit value whose string form matches Kotlin's Unit.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

public final class UnitValue {
  @NotNull
  public static final UnitValue INSTANCE = new UnitValue();

  @Override
  @NotNull
  public final String toString() {
    return "kotlin.Unit";
  }
}
