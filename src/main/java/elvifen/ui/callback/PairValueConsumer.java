/*
 * Unwraps a Pair, casts its first element to Integer and passes only that to the wrapped consumer;
 * the second element is ignored.
 */
package elvifen.ui.callback;

import pairs.ValueConsumer;
import pairs.Pair;

public final class PairValueConsumer implements ValueConsumer {
    public final ValueConsumer consumer;

    public PairValueConsumer(ValueConsumer action){
        this.consumer = action;
    }

    @Override
    public final void accept(Object o) {
        Pair pair = (Pair) o;

        Integer value = (Integer) pair.first;
        this.consumer.accept(value);
    }
}
