/*
 * Builds a coroutine-driven iterator: the iterator is created first, then the coroutine made from
 * the block is stored as its next step.
 */
package util.sequence;

import functions.BinaryFunction;
import util.intrinsics.CoroutineIntrinsics;

import org.jetbrains.annotations.NotNull;

public class SequenceIterators {    
    public static @NotNull CoroutineIterator createIterator(@NotNull BinaryFunction block) {
        CoroutineIterator iterator = new CoroutineIterator();
        // The iterator must exist before this call because it is passed as both of the first two
        // arguments.
        iterator.nextStep = CoroutineIntrinsics.createCoroutine(iterator, iterator, block);
        return iterator;
    }
}
