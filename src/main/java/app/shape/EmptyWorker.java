/*
 * Declares one shared instance of a subclass that adds no members of its own.
 */
package app.shape;

import androidx.work.v_2;

import org.jetbrains.annotations.NotNull;

public final class EmptyWorker extends v_2 {
    @NotNull
    public static final EmptyWorker INSTANCE = new EmptyWorker();
}
