/*
 * Holds the links to the previous and next element of one set entry; either link may be the
 * chain-end marker instead of an element.
 */
package app.collections;

import app.collections.internal.ChainEnd;

import org.jetbrains.annotations.Nullable;

public final class SetNode {

    @Nullable
    public final Object next;

    @Nullable
    public final Object prev;

    // Both links start at the end-of-chain marker
    public SetNode() {
        this(ChainEnd.INSTANCE, ChainEnd.INSTANCE);
    }

    /**
     * Note the argument order: the first argument becomes the previous link, the second the next
     * link.
     */
    public SetNode(@Nullable Object obj, @Nullable Object obj2) {
        this.prev = obj;
        this.next = obj2;
    }
}
