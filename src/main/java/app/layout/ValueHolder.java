/*
 * Mutable box holding one nullable value of any type, read and written directly.
 */
package app.layout;

import org.jetbrains.annotations.Nullable;

public final class ValueHolder<T> {

    @Nullable
    public T value;
}
