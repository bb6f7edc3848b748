/*
 * Keeps a pool of 64 KiB Allocation slots measured against a target buffer size, and drops pooled
 * slots when the target shrinks. Both methods are synchronized on the allocator, so target changes
 * and trimming never overlap.
 */
package media.bandwidth;

import java.util.Arrays;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.Allocation;

public final class DefaultAllocator {
    public final boolean trimOnReset;
    public final int individualAllocationSize;
    public int allocatedCount;
    public Allocation[] allocations;
    public int retainedBytes;
    public int targetBufferSize;

    public DefaultAllocator() {
        this.trimOnReset = true;
        this.individualAllocationSize = 65536;
        this.allocatedCount = 0;
        this.allocations = new Allocation[100];
    }

    public final synchronized void setTargetBufferSize(int targetBufferSize) {
        // Only a smaller target triggers trimming; raising it leaves the pool as it is.
        boolean shrinking = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (shrinking) {
            trimToTargetSize();
        }
    }

    public final synchronized void trimToTargetSize() {
        // Slots to keep: the target divided by the allocation size and rounded up, minus
        // retainedBytes, floored at 0. Example: a target of 200000 gives 4; with retainedBytes 1,
        // 3 slots are kept.
        int max = Math.max(0, Util.ceilDivide(this.targetBufferSize, this.individualAllocationSize) - this.retainedBytes);
        int i = this.allocatedCount;
        if (max >= i) {
            return;
        }
        // Nulls every slot from the kept count up to the old count, so the array no longer
        // references those allocations.
        Arrays.fill(this.allocations, max, i, (Object) null);
        this.allocatedCount = max;
    }
}
