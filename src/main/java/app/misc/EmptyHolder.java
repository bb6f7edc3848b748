/*
 * Exposes one shared Holder instance that has no members of its own.
 */
package app.misc;

import org.jetbrains.annotations.NotNull;

public final class EmptyHolder implements Holder {
   @NotNull
   public static final EmptyHolder INSTANCE = new EmptyHolder();
}
